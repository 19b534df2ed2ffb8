package com.app.privomex.model.listener

import com.app.privomex.model.Restaurant

interface VendorDetailsHttpServiceListener {
    fun setVendor(vendor: Restaurant?, listSize: Int, message: String?)
    fun onServiceUnavailable(cause: String?)
}
