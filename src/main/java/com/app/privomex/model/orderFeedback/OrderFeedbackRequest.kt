/*
 * Body for feedback on one order, which Gson turns into JSON under the keys in each
 * @SerializedName; the scores are nullable Floats and question answers nest in rateFeedBack.
 */
package com.app.foodmandu.model.orderFeedback

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class OrderFeedbackRequest {
    @SerializedName("OrderId")
    var orderId: String? = null

    @SerializedName("DeliveryDriverScore")
    var deliveryDriverScore: Float? = null

    /**
     * Lower camel case key, unlike the capitalised keys around it.
     */
    @SerializedName("rateFeedBack")
    var rateFeedBack: RateFeedBackRequest? = null

    @SerializedName("FoodConditionScore")
    var foodConditionScore: Float? = null

    @SerializedName("CustomerServiceScore")
    var customerServiceScore: Float? = null

    @SerializedName("Comment")
    var comment: String? = ""
}
