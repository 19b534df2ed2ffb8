/*
 * Presenter for the store detail view that issues its loads as actions run only while a view is
 * attached. attachView must run before the lateinit interactors are used, and detachView disposes
 * the shared disposables after detaching.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class StoreDetailPresenter : BasePresenter<StoreDetailView>() {

    lateinit var interactor: StoreDetailInteractor

    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    override fun attachView(view: StoreDetailView) {
        super.attachView(view)
        // New interactors are created on every attach, so a reattached view does not reuse the
        // previous ones.
        interactor = StoreDetailInteractor()
        shoppingCartInteractor = ShoppingCartInteractor()
        RestaurantDetailInteractor()
    }

    // Loads the store's products for the chosen sort and filters.
    fun cart(vendorId: Int, sortType: String?, filterList: ArrayList<Int>, withProgress: Boolean) {
        // All arguments go unchanged into StoreDetailViewAction, which runs only if a view is
        // attached.
        ifViewAttached(StoreDetailViewAction(this, vendorId, sortType, filterList, withProgress, 0))
    }

    fun getFilterOptions() {
        // Same load action as getSubCategories, built with 1 instead of 0.
        ifViewAttached(StoreDetailLoadAction(this, 1))
    }

    fun getSubCategories(vendorId: String?) {
        ifViewAttached(StoreDetailLoadAction(this, 0))
    }

    override fun detachView() {
        super.detachView()
        // Runs after super.detachView, disposing the subscriptions collected in the base
        // presenter's disposables, if it has any.
        disposables?.dispose()
    }
}
