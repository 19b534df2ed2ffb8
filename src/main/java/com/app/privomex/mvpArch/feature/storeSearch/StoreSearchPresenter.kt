/*
 * Presenter for the store search screen that creates a StoreSearchInteractor on attach, disposes
 * subscriptions on detach, and loads autosuggest data through the interactor's search repository.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import app.callbacks7.StoreSearchViewCallback
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.util.extensions.applySchedulers

class StoreSearchPresenter : BasePresenter<StoreSearchView>() {

    var interactor: StoreSearchInteractor? = null

    override fun attachView(view: StoreSearchView) {
        super.attachView(view)
        interactor = StoreSearchInteractor()
    }

    override fun detachView() {
        super.detachView()
        disposables?.dispose()
    }

    // suggestions for what the user types: the store's matching products (StoreSearchView.showStores), with the user's token
    fun getAutoSuggestData(keyword: String?, vendorId: Int?) = ifViewAttached { view ->
        createContextSingle().flatMap { context -> SqliteHelperFactory.withToken(context) { token -> interactor?.searchRepository?.getAutoSuggestData(token as String?, vendorId, keyword, disposables) } }
            .applySchedulers()?.subscribe({ StoreSearchViewCallback(view, 4).invoke(it) }, { StoreSearchViewCallback(view, 5).invoke(it) })?.let { disposables?.add(it) }
    }
}
