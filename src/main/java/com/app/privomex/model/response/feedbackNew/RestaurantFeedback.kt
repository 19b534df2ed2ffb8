/*
 * Holds the restaurant side of an order's feedback: comment, food-condition and packaging scores,
 * an overall score, image strings and two visibility flags.
 */
package com.app.foodmandu.model.response.feedbackNew

import com.google.gson.annotations.SerializedName

data class RestaurantFeedback(
    @SerializedName("Comment")
    val comment: String,
    @SerializedName("FoodConditionScore")
    val foodConditionScore: Float,
    @SerializedName("Images")
    val images: List<String>,
    @SerializedName("Overall")
    val overall: Float,
    @SerializedName("PackagingScore")
    val packagingScore: Float,
    @SerializedName("SendAnonymously")
    val sendAnonymously: Boolean,
   @SerializedName("showImagePublicly")
   val showImagePublicly: Boolean,
)
