/*
 * Holds an order cancellation request; Gson maps each property to the JSON key named in its
 * SerializedName annotation.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
        @SerializedName("OrderId")
        var orderId:String?="",
        @SerializedName("CancelReasonId")
        var reasonId:Int?=null,
        @SerializedName("Reason")
        var cancelReason:String?=""
) {
}
