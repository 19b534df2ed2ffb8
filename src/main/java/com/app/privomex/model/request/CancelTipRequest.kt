/*
 * Gson maps these three nullable fields to the OrderId, ReasonId and Text JSON keys.
 */
package com.app.foodmandu.model.request

import com.google.gson.annotations.SerializedName

data class CancelTipRequest(
        @SerializedName("OrderId")
        val orderId: String? = null,
        @SerializedName("ReasonId")
        val reasonId: String? = null,
        @SerializedName("Text")
        val comment: String? = null
)
