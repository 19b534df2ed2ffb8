/*
 * Gson maps an action string and an order id here, and any missing key stays null.
 */
package com.app.foodmandu.model.response.orderHistory

import com.google.gson.annotations.SerializedName

data class  BookmarkItem (
    @SerializedName("Action") var action:String? = null,
	@SerializedName("OrderId") var orderId:Int? = null
)
