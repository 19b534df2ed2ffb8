/*
 * Holds nullable scores and a comment that SendOrderFeedbackRequest nests under its
 * PrivomexFeedback key.
 */
package com.app.foodmandu.model.request.feedback

import com.google.gson.annotations.SerializedName

class PrivomexFeedback {

    /**
     * Scores are Float, so fractional ratings serialize as decimals; no range is enforced here.
     */
    @SerializedName("Overall")
    var overall: Float? = null

    @SerializedName("CustomerServiceScore")
    var customerServiceScore: Float? = null

    @SerializedName("DeliveryRiderScore")
    var deliveryRiderScore: Float? = null

    @SerializedName("Comment")
    var comment: String? = null
}
