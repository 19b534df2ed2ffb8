/*
 * Rider details for an order, with id, name, description, image and a list of phone numbers, plus
 * flags saying whether tracking or calling the rider is offered.
 */
package com.app.foodmandu.model.orderHistoryDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class DeliveryBoy(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String,
    @SerializedName("details") var details: String,
    @SerializedName("phone") var phone: List<String>,
    @SerializedName("image") var image: String,
    @SerializedName("trackRiderAvailable") var isTrackRiderAvailable: Boolean,
    @SerializedName("callRiderAvailable") var isCallRiderAvailable: Boolean
)
