/*
 * Gson-mapped slider entry that ties an image to a vendor, a menu or a Link target, with every
 * field null by default.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class SliderObj(
    @SerializedName("vendorId")
    val vendorId: Int? = null,
    @SerializedName("menuId")
    val menuId: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("link")
    val link: Link? = null,
)
