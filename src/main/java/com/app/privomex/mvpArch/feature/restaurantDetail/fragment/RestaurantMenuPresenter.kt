/*
 * Presenter for the restaurant menu view; its interactor must be assigned before first use.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

import com.app.foodmandu.feature.shared.base.BasePresenter

class RestaurantMenuPresenter : BasePresenter<RestaurantMenuView>() {
    lateinit var interactor: RestaurantMenuInteractor

}
