/*
 * Presenter for the store menu screen that builds a new StoreDetailInteractor on every attach and
 * disposes its subscriptions on detach; interactor stays null until attachView has run.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailInteractor

class StoreMenuPresenter : BasePresenter<StoreMenuView>() {

    var interactor: StoreDetailInteractor? = null

    override fun attachView(view: StoreMenuView) {
        super.attachView(view)
        interactor = StoreDetailInteractor()
    }

    override fun detachView() {
        super.detachView()
        disposables?.dispose()
    }

}
