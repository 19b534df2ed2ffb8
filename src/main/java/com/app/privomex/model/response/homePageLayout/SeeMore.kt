/*
 * Holds one JSON object read by Gson; each property is tied to its JSON key by SerializedName, so
 * renaming a property leaves the key unchanged.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing keys stay null; action, type and
 * keyword are Any?, so Gson chooses a generic value type for them.
 */
data class SeeMore(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("link")
    val link: Link? = null,
    @SerializedName("action")
    val action: Any? = null,
    @SerializedName("type")
    val type: Any? = null,
    @SerializedName("keyword")
    val keyword: Any? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("vendorId")
    val vendorId: Int? = null
)
