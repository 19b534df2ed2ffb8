/*
 * Delivers a possibly null vendor with a list size and message, or an unavailability cause.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.model.Restaurant

interface VendorDetailsHttpServiceListener {
    fun setVendor(vendor: Restaurant?, listSize: Int, message: String?)
    fun onServiceUnavailable(cause: String?)
}
