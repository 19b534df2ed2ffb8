package com.app.foodmandu.model.checkoutResponse

import com.app.foodmandu.model.checkOutRecommendation.RecommendationData
import com.google.gson.annotations.SerializedName

/**
 * Post-Checkout Response Model Class
 */

data class CheckoutResponse(
    @SerializedName("EventImageUrl")
    val eventImageUrl: String,
    @SerializedName("IsEventAvailable")
    val isEventAvailable: Boolean,
    @SerializedName("MsgText")
    val msgText: String,
    @SerializedName("MsgText1")
    val msgText1: String,
    @SerializedName("MsgType")
    val msgType: String,
    @SerializedName("OrderId")
    val orderId: Int,
    @SerializedName("OrderNumber")
    val orderNumber: String,
    @SerializedName("recommendations")
    val recommendations: List<RecommendationData>?,
    @SerializedName("StoreRating")
    val storeRating: StoreRating
)
