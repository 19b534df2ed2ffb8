/*
 * Holds one order's rating: per-area scores, an overall score, a comment and the order, user and
 * record ids. Rating questions come both parsed, as rateFeedBack, and raw, as the rateFeedBackJSON
 * string. Gson fills only the keys present and leaves the rest null.
 */
package com.app.foodmandu.model.response.customerFeedback

import com.google.gson.annotations.SerializedName

/**
 * Key casing is mixed, capitalized except the two rateFeedBack keys, so each must match exactly.
 */
data class OrderFeedback(
    @SerializedName("Comment")
    var comment: String? = null,
    @SerializedName("rateFeedBackJSON")
    val rateFeedBackJSON: String? = null,
    @SerializedName("UserId")
    val userId: Int? = null,
    @SerializedName("DeliveryDriverScore")
    var deliveryDriverScore: Double? = null,
    @SerializedName("FoodConditionScore")
    var foodConditionScore: Double? = null,
    @SerializedName("rateFeedBack")
    val rateFeedBack: RateFeedBack? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CustomerServiceScore")
    var customerServiceScore: Double? = null,
    @SerializedName("OverallScore")
    var overallScore: Double? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("OrderId")
    val orderId: Int? = null
)
