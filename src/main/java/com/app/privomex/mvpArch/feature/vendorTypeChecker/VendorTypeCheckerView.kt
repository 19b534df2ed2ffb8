/*
 * Callback contract: navigateToVendor receives the looked-up vendor, or null together with an
 * error message to show.
 */
package com.app.foodmandu.mvpArch.feature.vendorTypeChecker

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.restaurant.VendorDetailDto

interface VendorTypeCheckerView : BaseView {
    fun navigateToVendor(vendorData: VendorDetailDto?, error: String?)
}
