/*
 * Holds the server's reply to a feedback submission, carrying the feedback id and a message text.
 */
package com.app.foodmandu.model.response.feedbackNew

import com.google.gson.annotations.SerializedName

data class SendFeedbackResponse(
        @SerializedName("feedbackId")
        val feedbackId: Int,
        @SerializedName("message")
        val message: String
)
