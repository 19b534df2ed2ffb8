/*
 * Brand filter choice that Gson reads from JSON, with a selection flag that can be changed.
 */
package com.app.foodmandu.model.restaurant.storeProduct.filterOption

import com.google.gson.annotations.SerializedName

data class BrandListItem(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        var isSelected: Boolean
)
