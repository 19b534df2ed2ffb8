/*
 * Returns a vendor history list, result code and status, or a service-unavailable cause.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.model.Restaurant

interface VendorNameHistoryListener {
    fun setVendorHistoryList(
        vendorHistoryList: List<Restaurant>?,
        resultCode: Int,
        status: String?
    )
    fun onServiceUnavailable(cause: String?)
}
