package com.app.foodmandu.feature.shared.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.response.GetCityResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
class LocationSelectionRepository : BaseRepository() {

    /** The list of cities the app serves (app/CityList); the list needs no sign-in. */
    fun getCity(token: String?, disposables: CompositeDisposable?): Single<List<GetCityResponse>> =
        httpApi.getCityList().map { response -> response.body() ?: emptyList() }
}
