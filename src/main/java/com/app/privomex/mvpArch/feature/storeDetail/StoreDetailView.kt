/*
 * Declares what the older store detail screen shows: category lists, appended pages of products,
 * an error state and filter options. StoreDetailViewCallback dispatches to each of these.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse

interface StoreDetailView : BaseView {
    fun showProducts(storeCategoryResponse: List<StoreCategoryResponseItem?>)
    fun appendProducts(products: List<VendorTimingDto?>)
    fun showError()
    fun showFilterOptions(dto: FilterOptionResponse)
}
