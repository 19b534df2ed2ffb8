package com.app.foodmandu.mvpArch.feature.universalSearch.host

import app.callback.RestRequestSubscriber
import com.app.foodmandu.PrivoMexApplication
import com.app.foodmandu.feature.shared.repository.HostActivityRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class HostActivityInteractor {
    lateinit var repository: HostActivityRepository

    /** The vendor suggestions the search opens with: those for an empty keyword. */
    fun loadData(token: String, disposables: CompositeDisposable?): Single<Any> =
        Single.create(RestRequestSubscriber(PrivoMexApplication.instance, "vendor/AutoSuggest?Keyword="))
}
