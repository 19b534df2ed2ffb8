/*
 * Routes one result value to calls on a StoreDetailRevampFragmentView, with the integer mode fixed
 * at construction choosing which response type the value is cast to. The class is itself an (Any?)
 * -> Unit function, so it can serve as a callback; a value of the wrong type for its mode makes
 * the cast throw.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto
import com.app.foodmandu.model.restaurant.StoreDetailResponse
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem

class StoreDetailViewUpdater(
    private val view: StoreDetailRevampFragmentView,
    private val isLoggedIn: Boolean,
    private val mode: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value as List<StoreCategoryResponseItem>
                view.showVendors(categories)
                // Logged in picks index 1, otherwise index 0: with categories [A, B], logged in
                // shows B, else A; a single-item list shows null when logged in.
                view.showCategory(if (isLoggedIn) categories.getOrNull(1)?.categoryId else categories.firstOrNull()?.categoryId)
                view.showProgress()
            }
            1 -> {
                view.updateFoodItem(value as FoodItemsDto, isLoggedIn)
                view.showProgress()
            }
            2 -> view.makeFoodFavouriteUnFavouriteSuccess(value as GeneralSuccessResponse, isLoggedIn)
            else -> {
                // Only this branch accepts null, which gives the view null detail and filters and
                // an empty category list.
                val response = value as StoreDetailResponse?
                view.showVendorDetail(response?.vendorDetail)
                view.showFilterOptions(response?.filterOptions)
                view.showVendors(response?.categories ?: emptyList())
                view.showRetry()
                view.showProgress()
                view.showCategory(if (isLoggedIn) response?.categories?.getOrNull(1)?.categoryId else response?.categories?.firstOrNull()?.categoryId)
            }
        }
    }
}
