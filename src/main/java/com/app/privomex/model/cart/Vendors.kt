/*
 * Maps a vendor's details from JSON through Gson, using capitalised keys such as VendorName.
 */
package com.app.foodmandu.model.cart

import com.google.gson.annotations.SerializedName

/**
 * Minimum order and distance are nullable Doubles, and openingHours stays plain String text.
 */
data class Vendors(
    @SerializedName("VendorName")
    val vendorName: String? = null,
    @SerializedName("VendorLogo")
    val vendorLogo: String? = null,
    @SerializedName("VendorLocation")
    val vendorLocation: String? = null,
    @SerializedName("VendorMinOrder")
    val vendorMinOrder: Double? = null,
    @SerializedName("Distance")
    val distance: Double? = null,
    @SerializedName("OpeningHours")
    val openingHours: String? = null
)
