/*
 * Callbacks the presenter uses to update the favourite menu screen: loading state, cart count,
 * favourite item lists, food item details, and the results of auth and of favourite toggling.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem

interface StoreMenuFavouriteView : BaseView {
    /**
     * The id is nullable, so implementers must handle a missing cart id.
     */
    fun showCartCount(shoppingCartId: Int?)
    fun showLoading()
    fun hideLoading()
    /**
     * The list is nullable, so implementers must handle a null body as well as an empty list.
     */
    fun showFavourites(body: List<StoreProductsItem>?)
    fun onFavouriteToggled()
    fun handleAuthResult(success: String?)
    fun makeFoodFavouriteUnFavouriteSuccess (response: GeneralSuccessResponse?)
    fun showFoodItemDetails(product: FoodItemsDto?)
    fun showFavouriteItems(menuItemList: List<StoreProductsItem>?)
}
