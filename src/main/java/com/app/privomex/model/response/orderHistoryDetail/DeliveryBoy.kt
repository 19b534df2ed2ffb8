/*
 * Gson maps id, name, image and details strings, a phone list and two flags, callRiderAvailable
 * and trackRiderAvailable; the id here is a string, unlike CancelOption's integer id.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class  DeliveryBoy (
	@SerializedName("callRiderAvailable") val callRiderAvailable:Boolean,
	@SerializedName("details") val details:String,
	@SerializedName("id") val id:String,
	@SerializedName("image") val image:String,
	@SerializedName("name") val name:String,
	@SerializedName("phone") val phone:List<String>,
	@SerializedName("trackRiderAvailable") val trackRiderAvailable:Boolean
)
