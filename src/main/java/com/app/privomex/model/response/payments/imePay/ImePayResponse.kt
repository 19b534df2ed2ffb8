/*
 * Top-level Gson model for the payment response, nesting one Gateways object under the "Gateways"
 * key beside three string fields.
 */
package com.app.foodmandu.model.response.payments.imePay

import com.google.gson.annotations.SerializedName

data class ImePayResponse(
    @SerializedName("Gateways")
    val gateways: Gateways,
    @SerializedName("PRN")
    val prn: String,
    @SerializedName("RU")
    val ru: String,
    @SerializedName("RequestURL")
    val requestURL: String
)
