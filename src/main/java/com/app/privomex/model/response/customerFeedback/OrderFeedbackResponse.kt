package com.app.privomex.model.response.customerFeedback

import com.google.gson.annotations.SerializedName

data class OrderFeedbackResponse(
    @SerializedName("OrderFeedback")
    val orderFeedback: List<OrderFeedback>? = null
)
