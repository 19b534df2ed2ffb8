/*
 * Gson-mapped holder for a serving-restaurant count with its display text and text color; each
 * value is null when its key is missing.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

class ServingRestaurant(
    @SerializedName("servingRestaurantCount")
    val servingRestaurantCount: Int?,
    @SerializedName("servingRestaurantText")
    val servingRestaurantText: String?,
    @SerializedName("servingRestaurantTextColor")
    val servingRestaurantTextColor: String?
)
