package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse

interface StoreDetailView : BaseView {
    fun showProducts(storeCategoryResponse: List<Any?>)
    fun appendProducts(products: List<Any?>)
    fun showError()
    fun showFilterOptions(dto: FilterOptionResponse)
}
