/*
 * Holds a payment response that Gson builds from JSON, mapping its capitalized keys onto Kotlin
 * properties.
 */
package com.app.foodmandu.model.response.payments.nabilPay

import com.google.gson.annotations.SerializedName

data class NabilPayResponse(
    @SerializedName("Gateways")
    val gateways: Gateways,
    @SerializedName("PRN")
    val prn: String,
    @SerializedName("RU")
    val ru: String,
    @SerializedName("RequestURL")
    val requestURL: String
)
