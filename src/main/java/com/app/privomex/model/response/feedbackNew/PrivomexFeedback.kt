/*
 * Holds the comment and scores for the customer-service and delivery side of an order's feedback.
 * The fields are read from capitalized JSON keys, and the scores are Floats, so fractional ratings
 * parse.
 */
package com.app.foodmandu.model.response.feedbackNew

import com.google.gson.annotations.SerializedName

data class PrivomexFeedback(
        @SerializedName("Comment")
        val comment: String,
        @SerializedName("CustomerServiceScore")
        val customerServiceScore: Float,
        @SerializedName("DeliveryRiderScore")
        val deliveryRiderScore: Float,
        @SerializedName("Overall")
        val overall: Float
)
