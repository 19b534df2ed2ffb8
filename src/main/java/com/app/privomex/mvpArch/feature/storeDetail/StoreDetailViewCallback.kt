/*
 * A one-argument callback that casts its argument according to the variant and passes it to a
 * StoreDetailView method.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.model.restaurant.VendorTimingDto
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse

class StoreDetailViewCallback(private val view: StoreDetailView, private val variant: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                view.showProducts(p1 as List<StoreCategoryResponseItem?>)
                // showProgress follows the result in variants 0, 1 and 5 and in the fallback
                // branch. It does not follow in variants 2 or 4.
                view.showProgress()
            }
            1, 5 -> {
                // Shows the throwable's message, which may be null.
                view.showMessage((p1 as Throwable).message)
                view.showProgress()
            }
            2 -> {
                view.showFilterOptions(p1 as FilterOptionResponse)
            }
            4 -> {
                view.appendProducts(p1 as List<VendorTimingDto?>)
            }
            else -> {
                // Variant 3 and any value that is not listed show the generic error.
                view.showError()
                view.showProgress()
            }
        }

    }
}
