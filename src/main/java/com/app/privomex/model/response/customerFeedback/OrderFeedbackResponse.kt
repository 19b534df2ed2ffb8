/*
 * Wraps the list of order feedback records under the JSON key OrderFeedback.
 */
package com.app.foodmandu.model.response.customerFeedback

import com.google.gson.annotations.SerializedName

data class OrderFeedbackResponse(
    @SerializedName("OrderFeedback")
    val orderFeedback: List<OrderFeedback>? = null
)
