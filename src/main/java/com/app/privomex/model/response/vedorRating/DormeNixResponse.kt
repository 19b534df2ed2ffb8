/*
 * Gson target for the top-level JSON object, holding two message strings, a list of UserRating
 * entries and four Double values, each bound by its exact JSON key.
 */
package com.app.foodmandu.model.response.vedorRating

import com.google.gson.annotations.SerializedName

data class DormeNixResponse(
        @SerializedName("Message1")
        val message1: String,
        @SerializedName("Message2")
        val message2: String,
        @SerializedName("UserRating")
        val userRating: List<UserRating>,
        @SerializedName("DormeNix")
        val dormeNix: Double,
        @SerializedName("FoodRating")
        val foodRating: Double,
        @SerializedName("PackageRating")
        val packageRating: Double,
        @SerializedName("Images")
        val images: Double
)
