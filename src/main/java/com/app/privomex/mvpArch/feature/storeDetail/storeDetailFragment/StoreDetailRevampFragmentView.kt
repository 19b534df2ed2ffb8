/*
 * Display callbacks that the store detail presenter and its action objects call to update the
 * screen. They cover loading, retry and empty states, first and further product pages, categories,
 * vendors, filter options, cart changes and favourite results. In the shown presenter,
 * postCartChanged is called only with the message of a failed cart removal.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.VendorDetailV2Dto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum

interface StoreDetailRevampFragmentView: BaseView {
    fun showRetry();
    fun showProducts(response: StoreProductResponse?);
    fun showMoreProducts(response: StoreProductResponse?);
    fun showEmptyState();
    fun showCategory(categoryId:Int?);
    fun showStoreConfig(storeConfig: StoreConfig);
    fun showVendorDetail(vendorDetailV2Dto:VendorDetailV2Dto?);
    fun showVendors(response: List<StoreCategoryResponseItem>);
    fun showFilterOptions(response: FilterOptionResponse?);
    fun postCartChanged(message: String?);
    fun showLoading();
    fun hideContent();
    fun openCart();
    fun updateCartSummary();
    /**
     * The products arrive together with their category id. Both the list and its items may be
     * null.
     */
    fun showCategoryProducts(categoryId: Int?, response: List<StoreProductsItem?>?);
    fun scrollToNavigation(action:StoreScrollNavigationEnum);
    /**
     * isFavouriteList travels with the result, matching the flag the presenter's favourite methods
     * accept.
     */
    fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse?, isFavouriteList: Boolean);
    fun updateFoodItem(dto: FoodItemsDto?, isFavouriteList: Boolean);
}
