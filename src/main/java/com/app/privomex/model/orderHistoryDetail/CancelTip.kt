/*
 * Whether an order's tip can be cancelled, plus alert text that defaults to empty when absent.
 */
package com.app.foodmandu.model.orderHistoryDetail

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class CancelTip(
    @SerializedName("canCancelTip") val canCancelTip: Boolean? = null,
    @SerializedName("cancelTipAlertMsg") val cancelTipAlertMsg: String? = ""
)
