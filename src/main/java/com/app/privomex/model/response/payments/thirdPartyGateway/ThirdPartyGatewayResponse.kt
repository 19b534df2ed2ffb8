/*
 * Gson fills this list from the JSON array under key "Gateways".
 */
package com.app.foodmandu.model.response.payments.thirdPartyGateway

import com.google.gson.annotations.SerializedName

data class ThirdPartyGatewayResponse(
    @SerializedName("Gateways")
    val gateways: List<Gateway>
)
