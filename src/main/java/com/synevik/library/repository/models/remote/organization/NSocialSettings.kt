/*
 * Social fields typed Any?, so each holds whatever JSON value Gson reads (string, number, map,
 * list or null); absent keys keep a bare Any().
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NSocialSettings(
    @SerializedName("facebook")
    val facebook: Any? = Any(),
    @SerializedName("twitter")
    val twitter: Any? = Any(),
    @SerializedName("linkedin")
    val linkedin: Any? = Any(),
    @SerializedName("website")
    val website: Any? = Any()
)
