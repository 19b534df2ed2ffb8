package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.feature.shared.base.BasePresenter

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

}
