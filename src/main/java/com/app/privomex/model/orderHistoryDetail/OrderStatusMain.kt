/*
 * Current order status with its text, image and cancellation reason, which is read from the
 * capitalised key CancellationReason, plus an optional rider and status steps.
 */
package com.app.foodmandu.model.orderHistoryDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.model.response.orderHistoryDetail.StatusList
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class OrderStatusMain(
    @SerializedName("title") var title: String,
    @SerializedName("status") var status: String,
    @SerializedName("cancellationReasonId") var cancellationReasonId: Long,
    @SerializedName("CancellationReason") var cancellationReason: String,
    @SerializedName("statusImage") var statusImage: String,
    @SerializedName("deliveryBoy") var deliveryBoy: DeliveryBoy? = null
) {
    /**
     * Kept out of the constructor and null by default, so only assignment or Gson fills it.
     */
    @SerializedName("statusList")
    var statusList: List<StatusList>? = null
}
