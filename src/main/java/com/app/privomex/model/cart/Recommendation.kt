/*
 * Maps a recommendation block from JSON through Gson, holding Food entries and ItemList entries
 * under separate keys.
 */
package com.app.foodmandu.model.cart

import com.app.foodmandu.model.Food
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys give id 0 and showDialog false.
 */
data class Recommendation(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("foodList")
    val foodList: List<Food>? = null,
    @SerializedName("showDialog")
    val showDialog: Boolean = false,
    @SerializedName("linkTitle")
    val linkTitle: String? = null,
    @SerializedName("items")
    val items: List<ItemList>? = null,
)
