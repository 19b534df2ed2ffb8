/*
 * Gson maps a canCancelTip flag together with a cancelTipAlertMsg string.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class  CancelTip (
	@SerializedName("canCancelTip") val canCancelTip:Boolean,
	@SerializedName("cancelTipAlertMsg") val cancelTipAlertMsg:String
)
