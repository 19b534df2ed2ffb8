/*
 * Callback that renders a store detail response on the view and then chooses which category to
 * select. The view calls run in a fixed order even for a null response, which shows an empty
 * product list.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.StoreDetailResponse

class StoreDetailResponseHandler(
    private val view: StoreDetailRevampView,
    private val skipIfPresent: Boolean,
    private val selectSecond: Boolean,
    private val selectedCategoryId: Int?
) : (StoreDetailResponse?) -> Unit {
    override fun invoke(response: StoreDetailResponse?) {
        view.showVendorDetail(response?.vendorDetail)
        view.showFilterOptions(response?.filterOptions)
        view.showProducts(response?.categories ?: emptyList())
        view.showEmptyCart()
        view.showProgress()

        val categories = response?.categories
        // True only when categories is non-null and has no matching id; a null list yields null
        // rather than -1, so with skipIfPresent a null response returns early.
        val isSelectedCategoryMissing = categories?.indexOfFirst { it.categoryId == selectedCategoryId } == -1

        // Keep the current selection when it is still among the categories
        if (skipIfPresent && !isSelectedCategoryMissing) return

        // Example: ids [5, 8] select 8 when selectSecond is set and 5 otherwise; a single category
        // with selectSecond selects null.
        val selectedCategory = if (selectSecond)
            categories?.getOrNull(1)?.categoryId
        else
            categories?.firstOrNull()?.categoryId

        view.selectCategory(selectedCategory)
    }
}
