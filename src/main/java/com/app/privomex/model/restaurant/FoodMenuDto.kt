/*
 * Holds one menu category parsed from JSON by Gson, with each property bound to its key by
 * @SerializedName and the items nested as FoodItemsDto entries.
 */
package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; any
 * key missing from the JSON leaves its field null.
 */
data class FoodMenuDto(
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("categoryId")
    val categoryId: Int? = null,
    @SerializedName("categoryDesc")
    val categoryDesc: String? = null,
    @SerializedName("defaultView")
    val defaultView: String? = null,
    @SerializedName("gridViewAvailable")
    val gridViewAvailable: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("totalItems")
    val totalItems: Int? = null,
    @SerializedName("hidden")
    val hidden: Boolean? = null,
    @SerializedName("items")
    val items: List<FoodItemsDto>? = null,
    @SerializedName("ItemsJSON")
    val itemsJSON: String? = null
)
