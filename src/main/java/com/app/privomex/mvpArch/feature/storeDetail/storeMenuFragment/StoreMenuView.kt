/*
 * Callbacks a store menu screen implements so a presenter can drive it: loading and empty states,
 * cart count, product and category listings, results of toggling a favourite, and food item
 * details.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse

interface StoreMenuView : BaseView {

    fun showCartCount(cartCount: Int?)

    fun showStoreProducts(storeProductResponse: StoreProductResponse?)
    fun showLoading()
    fun hideLoading()
    fun showEmptyState()
    fun showCategoryItems(selectedCategory: Int?, categoryItem: List<FoodItemsDto>)
    fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse?)
    fun showFoodItemDetails(foodDetails: FoodItemsDto?)

}
