package com.app.privomex.model.response.orderHistory

import com.app.privomex.model.OrderHistory
import com.google.gson.annotations.SerializedName

data class  OrderHistoryResponse (
	@SerializedName("OrderResult") val orderResult:List<OrderHistory>? = null
)
