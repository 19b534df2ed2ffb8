/*
 * Holds the target of a home-page layout link, filled by Gson from the JSON keys named in each
 * annotation; every property is nullable with a null default, so a key missing from the JSON
 * leaves that property null.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.google.gson.annotations.SerializedName

/**
 * Each property is read on its own, so one link can carry any mix of ids, a url or a keyword; the
 * class checks no combination of them.
 */
data class Link(
    @SerializedName("orderId")
    val orderId: Long? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("vendorId")
    val vendorId: Long? = null,
    @SerializedName("menuId")
    val menuId: Long? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("layoutId")
    val layoutId: String? = null,
    @SerializedName("menuCategoryId")
    val menuCategoryId: Long? = null,
    @SerializedName("keyword")
    val keyword: String? = null,
    @SerializedName("categoryId")
    val categoryId: Long? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("productId")
    val productId: Long? = null,
    @SerializedName("layoutName")
    val layoutName: String? = null
)
