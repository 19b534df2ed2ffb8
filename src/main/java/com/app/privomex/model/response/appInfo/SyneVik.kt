/*
 * Gson-mapped holder of organisation, appId and secret strings, each nullable and defaulting to
 * empty.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

data class SyneVik(
    @SerializedName("organisation") val organisation: String? = "",
    @SerializedName("appId") val appId: String? = "",
    @SerializedName("secret") val secret: String? = "",
)
