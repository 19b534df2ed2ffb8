/*
 * Holds a city status reply read from JSON by Gson. The isCityChanged flag defaults to false and
 * has a private setter, so outside the class only reflection-based deserialization can change it.
 */
package com.app.foodmandu.model.cityStatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CityStatus : Serializable {
    @SerializedName("isCityChanged")
    var isCityChanged = false
        private set

    @SerializedName("message")
    val message: String? = ""

    @SerializedName("currentCity")
    val currentCity: String? = ""

    @SerializedName("pastCity")
    val pastCity: String? = ""

    @SerializedName("topBanner")
    val topBanner: String? = ""

    @SerializedName("popupImage")
    val popupImage: String? = ""
}
