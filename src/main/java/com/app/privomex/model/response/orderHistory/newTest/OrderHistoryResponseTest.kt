/*
 * Gson deserializes the JSON array under key "OrderResult" into orderResult.
 */
package com.app.foodmandu.model.response.orderHistory.newTest

import com.google.gson.annotations.SerializedName

data class  OrderHistoryResponseTest (
	@SerializedName("OrderResult") val orderResult:List<OrderResult>
)
