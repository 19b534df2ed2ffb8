/*
 * Declares the display callbacks that a restaurant detail screen implements on top of BaseView.
 * They cover categories, subcategories, the restaurant with its layout string, vendor detail,
 * progress, messages and a completion signal.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.restaurant.VendorDetailDto

interface RestaurantDetailView : BaseView {
    fun showSubCategories(subCategories: List<*>)
    fun showCategories(categories: List<*>)
    /**
     * Both arguments are nullable, so implementers must handle a missing restaurant or layout.
     */
    fun showRestaurant(vendorDetail: Restaurant?, restaurantLayout: String?)
    fun showVendorDetail(vendorDetailDto: VendorDetailDto)
    fun hideProgress6()
    fun showMessage7(message : String)
    fun onRequestCompleted()
    fun showSuccessMessage(message: String?)
}
