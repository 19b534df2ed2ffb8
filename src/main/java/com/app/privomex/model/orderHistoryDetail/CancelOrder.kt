/*
 * Holds cancel-order data that Gson fills from the JSON keys title, allowOtherOption and
 * cancelOptions, mapping them onto differently named properties.
 */
package com.app.foodmandu.model.orderHistoryDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class CancelOrder(
    @field:SerializedName("title") var title: String,
    @field:SerializedName("allowOtherOption") var isAllowOtherOption: Boolean,
    @field:SerializedName("cancelOptions") var cancelOptionsList: List<OrderCancelOptions>
)
