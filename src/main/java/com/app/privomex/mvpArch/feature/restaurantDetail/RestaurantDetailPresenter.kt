package com.app.foodmandu.mvpArch.feature.restaurantDetail

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class RestaurantDetailPresenter : BasePresenter<RestaurantDetailView>() {
    private val detailInteractor = RestaurantDetailInteractor()
    private val cartInteractor = ShoppingCartInteractor()
}
