package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.VendorDetailV2Dto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum

interface StoreDetailRevampView : BaseView {
    fun showContent()
    fun showEmptyCart()
    fun showStoreInfo(storeProductResponse: StoreProductResponse)
    fun showProducts(storeCategoryResponse: List<Any?>)
    fun showVendorDetail(vendorDetailV2Response: VendorDetailV2Dto)
    fun showError()
    fun showNoInternet()
    fun selectCategory(categoryId: Int?)
    fun setCartQuantity(quantity: String)
    fun updateFoodItem(foodItem: FoodItemsDto, isFavourite: Boolean)
    fun makeFoodFavouriteUnFavouriteSuccess(generalSuccessResponse: GeneralSuccessResponse, isFavourite: Boolean)
    fun showSubCategories(categoryId: Int?, subcategory: List<Any?>)
    fun scrollToNavigation(storeScrollNavigationEnum: StoreScrollNavigationEnum)
    fun showStoreProducts(storeProductResponse: StoreProductResponse)
    fun showFilterOptions(filterOptionResponse: FilterOptionResponse)
    fun resetContent()
}
