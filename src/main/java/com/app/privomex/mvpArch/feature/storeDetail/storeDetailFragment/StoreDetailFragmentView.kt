package com.app.privomex.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.privomex.feature.shared.base.BaseView
import com.app.privomex.model.StoreConfig
import com.app.privomex.model.restaurant.VendorDetailDto
import com.app.privomex.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.privomex.model.restaurant.storeProduct.filterOption.FilterOptionResponse

interface StoreDetailFragmentView : BaseView {
    fun showVendorDetail(vendorDetailResponse: VendorDetailDto)
    fun showCategories(storeCategoryResponse: List<StoreCategoryResponseItem>? )
    fun showFilterOptions(filterOptionResponse: FilterOptionResponse)
    fun showError()
    fun showProducts(productItemResponse: List<*>)
    fun showStoreConfig(data: StoreConfig)
}
