package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.VendorDetailV2Dto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum

interface StoreDetailRevampFragmentView: BaseView {
    fun showRetry();
    fun showError();
    fun showProducts(products: StoreProductResponse);
    fun showMoreProducts(products: StoreProductResponse);
    fun showNoMoreProducts();
    fun showEmptyState();
    fun showCategory(categoryId:Int?);
    fun showStoreConfig(storeConfig: StoreConfig?);
    fun showVendorDetail(vendor:VendorDetailV2Dto?);
    fun showVendors(vendors:List<*>);
    fun showFilterOptions(filterOptionResponse: FilterOptionResponse?);
    fun showErrorMessage(message:String?);
    fun showLoading();
    fun showCategoryProducts(categoryId: Int?, products: List<StoreProductsItem?>?);
    fun scrollToNavigation(action:StoreScrollNavigationEnum);
    fun makeFoodFavouriteUnFavouriteSuccess(any:GeneralSuccessResponse, favourite:Boolean);
    fun updateFoodItem(foodItemsDto:FoodItemsDto, addToCardResponse:Boolean);
}
