/*
 * One sorting choice, keyed by shortCode and shown by title, with a selection flag that can be
 * changed.
 */
package com.app.foodmandu.model.restaurant.storeProduct.filterOption

import com.google.gson.annotations.SerializedName

data class SortingOptionsItem(
        @SerializedName("title")
        val title: String,
        @SerializedName("shortCode")
        val shortCode: String,
        var isSelected: Boolean
)
