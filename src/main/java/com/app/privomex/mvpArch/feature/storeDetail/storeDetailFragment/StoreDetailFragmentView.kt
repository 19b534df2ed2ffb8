/*
 * Contract the fragment presenter uses to push vendor details, categories, filters, products,
 * store configuration and error states to the fragment.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse

interface StoreDetailFragmentView : BaseView {
    fun showVendorDetail(vendorDetailResponse: VendorDetailDto?)
    /**
     * Despite the parameter name, the list holds VendorTimingDto items.
     */
    fun showCategories(storeCategoryResponse: List<VendorTimingDto?>)
    fun openCart()
    fun showFilterOptions(filterOptionResponse: FilterOptionResponse)
    fun showError()
    /**
     * The list has no element type, so callers must cast the elements themselves.
     */
    fun showProducts(productItemResponse: List<*>)
    fun showStoreConfig(data: StoreConfig)
}
