/*
 * Applies a result or error to a store detail view, with kind selecting which view method receives
 * p1. Most branches also call showProgress; kinds 8, 10 and the fallback do not. p1 must have the
 * type its branch casts to, or the call throws ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.filterOption.FilterOptionResponse
import kotlin.jvm.functions.Function1

class StoreDetailViewAction(val view: StoreDetailFragmentView, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                view.showProducts(p1 as List<StoreProductsItem?>)
                view.showProgress()
            }
            1 -> {
                // Shows the throwable's message, which may be null.
                view.showMessage((p1 as Throwable).message)
                view.showProgress()
            }
            2 -> {
                view.showError();
                view.showProgress()
            }
            3 -> {
                view.showError();
                view.showProgress()
            }
            4 -> {
                val list = p1 as List<*>?
                if (list == null || list.isEmpty()) {
                    view.showProgress()
                    view.showVendorDetail(null)
                } else {
                    view.showProgress()
                    view.showVendorDetail(list.first() as VendorDetailDto)
                }
            }
            5 -> {
                view.showProgress()
                view.showVendorDetail(null)
            }
            6 -> {
                view.showStoreConfig(p1 as StoreConfig);
                view.showProgress()
            }
            7 -> {
                view.showProgress()
            }
            8 -> {
                view.showFilterOptions(p1 as FilterOptionResponse);
            }
            9 -> {
                view.showError();
                view.showProgress()
            }
            10 -> {
                view.showCategories(p1 as List<Nothing>);
            }
            11 -> {
                view.showMessage((p1 as Throwable).message)
                view.showProgress()
            }
            else -> {
                // The fallback accepts a null throwable, in which case the message passed is null.
                view.showMessage((p1 as Throwable?)?.localizedMessage)
            }
        }
    }
}
