/*
 * Describes an order's current status as parsed by Gson: status text, image and title, the list of
 * status steps, the assigned delivery person, and cancellation details.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("CancellationReason")
    val cancellationReason: String,
    @SerializedName("cancellationReasonId")
    val cancellationReasonId: Any,
    @SerializedName("deliveryBoy")
    val deliveryBoy: DeliveryBoy,
    @SerializedName("deliveryBoyJSON")
    val deliveryBoyJSON: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusImage")
    val statusImage: String,
    @SerializedName("statusList")
    val statusList: List<StatusList>,
    @SerializedName("title")
    val title: String
)
