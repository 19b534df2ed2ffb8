/*
 * Holds the vendor summary from the cart total reply; Gson fills each field from its capitalised
 * key, with distance and minimum order as doubles and opening hours as text.
 */
package com.app.foodmandu.model.response.cartConfirm

import com.google.gson.annotations.SerializedName

data class Vendor(
    @SerializedName("Distance")
    val distance: Double,
    @SerializedName("OpeningHours")
    val openingHours: String,
    @SerializedName("VendorLocation")
    val vendorLocation: String,
    @SerializedName("VendorLogo")
    val vendorLogo: String,
    @SerializedName("VendorMinOrder")
    val vendorMinOrder: Double,
    @SerializedName("VendorName")
    val vendorName: String
)
