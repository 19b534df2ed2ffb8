/*
 * Declares the screen operations that store detail presenters and callbacks call on the revamp
 * store page. These cover drawing store info, categories, products and filter options, the cart
 * count and cart sheets, and favourite results. They also cover loading, error and offline states.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.VendorDetailV2Dto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum

interface StoreDetailRevampView : BaseView {
    fun showContent()
    fun showEmptyCart()
    fun showStoreInfo(response: StoreProductResponse?)
    fun showProducts(storeCategoryResponse: List<StoreCategoryResponseItem?>)
    fun showVendorDetail(vendor: VendorDetailV2Dto?)
    fun showError()
    fun showNoInternet()
    fun selectCategory(categoryId: Int?)
    /**
     * Takes the quantity as text. StoreDetailCallbacks variant 3 converts the cart quantity to a
     * string before calling this.
     */
    fun setCartQuantity(quantity: String)
    fun updateFoodItem(foodItem: FoodItemsDto?, isFavorite: Boolean)
    fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse?, isFavourite: Boolean)
    fun showSubCategories(categoryId: Int?, subCategories: List<*>?)
    /**
     * StoreDetailCallbacks variant 4 calls this after showStoreInfo and before showStoreProducts.
     */
    fun scrollToNavigation(scrollNavigationEnum: StoreScrollNavigationEnum)
    fun showStoreProducts(response: StoreProductResponse?)
    fun showFilterOptions(response: FilterOptionResponse?)
    /**
     * StoreDetailCallbacks variant 4 calls this first, so earlier content is cleared before the
     * new response is drawn.
     */
    fun resetContent()
    fun showLoading()
    fun showMainLayout()
    fun dismissCartBottomSheets()
    fun openCart()
    fun onCartUpdateFailed(msg: String?)
}
