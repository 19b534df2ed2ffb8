/*
 * Gson model for an address and its coordinates; coordinates default to 0.0 and the address to
 * null.
 */
package com.app.foodmandu.model.response

import com.google.gson.annotations.SerializedName

data class GetAddressResponse(
    @SerializedName("locationLat")
    val locationLat: Double? = 0.0,
    @SerializedName("locationLng")
    val locationLng: Double? = 0.0,
    @SerializedName("address")
    val address: String? = null,
)
