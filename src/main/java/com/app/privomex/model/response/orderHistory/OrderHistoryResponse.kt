/*
 * Gson maps the OrderResult array into a list of OrderHistory entries, which stays null when the
 * key is absent.
 */
package com.app.foodmandu.model.response.orderHistory

import com.app.foodmandu.model.OrderHistory
import com.google.gson.annotations.SerializedName

data class  OrderHistoryResponse (
	@SerializedName("OrderResult") val orderResult:List<OrderHistory>? = null
)
