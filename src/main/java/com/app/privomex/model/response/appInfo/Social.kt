/*
 * Gson model of social link strings, one per network, each defaulting to an empty string.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-arg constructor, so a network absent from the
 * JSON stays empty.
 */
data class Social(
    @SerializedName("website")
    val website: String? = "",
    @SerializedName("facebook")
    val facebook: String? = "",

    @SerializedName("twitter")
    val twitter: String? = "",

    @SerializedName("instagram")
    val instagram: String? = "",

    @SerializedName("youtube")
    val youtube: String? = "",

    @SerializedName("linkedin")
    val linkedin: String? = "",

    @SerializedName("tiktok")
    val tiktok: String? = ""

)
