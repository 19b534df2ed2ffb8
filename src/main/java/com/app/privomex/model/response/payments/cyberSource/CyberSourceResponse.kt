/*
 * Gson maps a JSON payment response into this class: one nested Nicajsonstr object plus three
 * strings keyed PRN, RU and RequestURL.
 */
package com.app.foodmandu.model.response.payments.cyberSource

import com.google.gson.annotations.SerializedName

data class CyberSourceResponse(
    @SerializedName("nicajsonstr")
    val nicajsonstr: Nicajsonstr,
    @SerializedName("PRN")
    val prn: String,
    @SerializedName("RU")
    val ru: String,
    @SerializedName("RequestURL")
    val requestURL: String
)
