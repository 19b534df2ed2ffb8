/*
 * Wraps a reply whose nicajsonstr object Gson reads into mainData as a nested CyberSource,
 * alongside three string values that stay read-only after deserialization.
 */
package com.app.foodmandu.model.cyberSource

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CyberSourceMain : Serializable {
    @SerializedName("nicajsonstr")
    var mainData: CyberSource? = null
        private set

    @SerializedName("RequestURL")
    val requestUrl: String? = ""

    @SerializedName("PRN")
    val prn: String? = ""

    @SerializedName("RU")
    val ru: String? = ""
}
