package com.app.privomex.model.listener

import com.app.privomex.model.Restaurant

interface VendorNameHistoryListener {
    fun setVendorHistoryList(
        vendorHistoryList: List<Restaurant>?,
        resultCode: Int,
        status: String?
    )
    fun onServiceUnavailable(cause: String?)
}
