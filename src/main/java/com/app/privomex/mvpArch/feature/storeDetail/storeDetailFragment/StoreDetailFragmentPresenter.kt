/*
 * Presenter for the store detail fragment. The three interactors stay null until the first
 * attachView and are replaced with new instances on every attach. homeInteractor is created once
 * per presenter. Detaching disposes the presenter's disposables after the base detach runs.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class StoreDetailFragmentPresenter : BasePresenter<StoreDetailFragmentView>() {
    @JvmField
    var fragmentInteractor: StoreDetailFragmentInteractor? = null

    @JvmField
    var cartInteractor: ShoppingCartInteractor? = null

    @JvmField
    var restaurantInteractor: RestaurantDetailInteractor? = null

    @JvmField
    var initialized = false

    @JvmField
    val homeInteractor = HomeInteractor()
    override fun attachView(incomingView: StoreDetailFragmentView) {
        super.attachView(incomingView)
        // New instances replace any from an earlier attach, so state held in old interactors is
        // not carried over.
        fragmentInteractor = StoreDetailFragmentInteractor()
        cartInteractor = ShoppingCartInteractor()
        restaurantInteractor = RestaurantDetailInteractor()
    }

    override fun detachView() {
        super.detachView()
        // The safe call skips disposal when the disposables field is null.
        disposables?.dispose()
    }

}
