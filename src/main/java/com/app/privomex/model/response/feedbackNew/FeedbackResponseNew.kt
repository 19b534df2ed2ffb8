/*
 * Holds one order's feedback as the server returns it, with a service-side part, a restaurant part
 * and a flag saying whether the feedback may still be edited.
 */
package com.app.foodmandu.model.response.feedbackNew

import com.google.gson.annotations.SerializedName

data class FeedbackResponseNew(
    @SerializedName("PrivomexFeedback")
    val privomexFeedback: PrivomexFeedback,
    @SerializedName("OrderId")
    val orderId: Int,
    @SerializedName("RestaurantFeedback")
    val restaurantFeedback: RestaurantFeedback,
    @SerializedName("isEditable")
    val editable: Boolean,
)
