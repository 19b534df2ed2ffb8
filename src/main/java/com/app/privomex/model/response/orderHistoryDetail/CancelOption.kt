/*
 * Gson maps an integer id and a title string from one JSON object.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class  CancelOption (
	@SerializedName("id") val id:Int,
	@SerializedName("title") val title:String
)
