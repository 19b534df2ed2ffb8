/*
 * Top-level feedback body in which Gson writes the order id, both nested feedback objects and a
 * Multimedia list, each nullable and set field by field.
 */
package com.app.foodmandu.model.request.feedback

import com.google.gson.annotations.SerializedName

class SendOrderFeedbackRequest {

    @SerializedName("OrderId")
    var orderId: String? = null

    @SerializedName("PrivomexFeedback")
    var privomexFeedback: PrivomexFeedback? = null

    @SerializedName("RestaurantFeedback")
    var restaurantFeedback: RestaurantFeedback? = null

    /**
     * Carries integer ids, not media content; under default Gson settings null is omitted while an
     * empty list is written as [].
     */
    @SerializedName("Multimedia")
    var multimedia: List<Int>? = null
}
