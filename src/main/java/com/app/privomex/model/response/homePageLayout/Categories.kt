/*
 * Models one home page category with its icons, display order, placement names, sliders and vendor
 * ids as read by Gson.
 */
package com.app.foodmandu.model.response.homePageLayout

import com.app.foodmandu.model.SliderObj
import com.google.gson.annotations.SerializedName

/**
 * Every value is nullable with a null default, so absent keys stay null; vendors holds integer
 * ids, not vendor objects.
 */
data class Categories(

    @SerializedName("featured")
    val featured: Boolean? = null,

    @SerializedName("menuIcon")
    val menuIcon: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("displayOrder")
    val displayOrder: Int? = null,

    @SerializedName("placements")
    val placements: List<String>? = null,

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("sliders")
    val sliders: List<SliderObj>? = null,

    @SerializedName("vendors")
    val vendors: List<Int>? = null
)
