package com.app.foodmandu.mvpArch.feature.restaurantDetail

import app.singlefactory.VendorTypeCheckAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class RestaurantDetailPresenter : BasePresenter<RestaurantDetailView>() {
    val detailInteractor = RestaurantDetailInteractor()
    val cartInteractor = ShoppingCartInteractor()

    // the restaurant's detail near the given position, shown through RestaurantDetailView.showRestaurant
    fun getRestaurantDetails(vendorId: String?, latitude: Double, longitude: Double) {
        ifViewAttached { view -> VendorTypeCheckAction(this, vendorId, latitude, longitude, 2).run(view) }
    }
}
