package com.app.foodmandu.feature.bottomNav.home

import androidx.compose.runtime.internal.StabilityInferred

import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository

import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
class HomeInteractor {
    val homeRepository = HomeRepository()
    val appInfoRepository = AppInfoRepository()

    fun createHomeSingle() = homeRepository.createHomeSingle()

    fun fetchAppInfo(
        appInfoKey: String,
        disposable: CompositeDisposable
    ) = appInfoRepository.fetchAppInfo(appInfoKey, disposable)
}
