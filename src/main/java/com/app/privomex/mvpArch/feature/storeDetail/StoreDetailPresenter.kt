package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class StoreDetailPresenter : BasePresenter<StoreDetailView>() {

    lateinit var interactor: StoreDetailInteractor

    lateinit var shoppingCartInteractor: ShoppingCartInteractor

    override fun attachView(view: StoreDetailView) {
        super.attachView(view)
        interactor = StoreDetailInteractor()
        shoppingCartInteractor = ShoppingCartInteractor()
        RestaurantDetailInteractor()
    }

    override fun detachView() {
        super.detachView()
        disposables?.dispose()
    }
}
