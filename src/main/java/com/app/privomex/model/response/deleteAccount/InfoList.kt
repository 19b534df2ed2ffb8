/*
 * One InfoList entry, filled by Gson from the OrderId and Info keys.
 */
package com.app.foodmandu.model.response.deleteAccount

import com.google.gson.annotations.SerializedName

data class InfoList(
    @SerializedName("OrderId")
    var orderId: Int? = null,
    @SerializedName("Info")
    var info: String? = null
)
