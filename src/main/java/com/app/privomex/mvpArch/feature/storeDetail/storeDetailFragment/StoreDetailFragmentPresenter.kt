package com.app.privomex.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.privomex.feature.bottomNav.home.HomeInteractor
import com.app.privomex.feature.shared.base.BasePresenter
import com.app.privomex.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.privomex.mvpArch.feature.shoppingCart.ShoppingCartInteractor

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
        fragmentInteractor = StoreDetailFragmentInteractor()
        cartInteractor = ShoppingCartInteractor()
        restaurantInteractor = RestaurantDetailInteractor()
    }

    override fun detachView() {
        super.detachView()
        disposables?.dispose()
    }

}
