/*
 * Restaurant menu screen contract, adding nothing to the base view.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

import com.app.foodmandu.feature.shared.base.BaseView

interface RestaurantMenuView : BaseView {

}
