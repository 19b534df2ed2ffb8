/*
 * One ReasonList entry, pairing a ReasonCode string with its Reason text from JSON.
 */
package com.app.foodmandu.model.response.deleteAccount

import com.google.gson.annotations.SerializedName

data class ReasonList(
    @SerializedName("ReasonCode")
    var reasonCode: String? = null,
    @SerializedName("Reason")
    var reason: String? = null
)
