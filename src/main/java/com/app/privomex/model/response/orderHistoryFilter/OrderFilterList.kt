/*
 * Holds one vendor entry for filtering order history, with private nullable fields exposed only
 * through getters.
 */
package com.app.foodmandu.model.response.orderHistoryFilter

import com.google.gson.annotations.SerializedName

data class OrderFilterList(
    @SerializedName("Address")
    private val address: String?,
    @SerializedName("VendorId")
    private val vendorId: String?,
    @SerializedName("VendorName")
    private val vendorName: String?
) {
    /**
     * Each getter applies !!, so a field whose JSON key was missing or null throws
     * NullPointerException when read.
     */
    fun getAddress(): String = address!!
    fun getVendorId(): String = vendorId!!
    fun getVendorName(): String = vendorName!!
}
