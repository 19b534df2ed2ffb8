/*
 * Gson maps a title, a showChatOption flag and phone values, given both as a list and as one
 * phoneCSV string.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class  CustomerSupport (
		@SerializedName("phone") val phone:List<String>,
		@SerializedName("phoneCSV") val phoneCSV:String,
		@SerializedName("showChatOption") val showChatOption:Boolean,
		@SerializedName("title") val title:String
)
