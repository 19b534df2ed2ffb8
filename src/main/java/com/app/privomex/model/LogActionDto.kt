/*
 * Gson-mapped pair of message text and message type, both optional.
 */
package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

data class LogActionDto(
    @SerializedName("MsgText") val msgText: String? = null,
    @SerializedName("MsgType") val msgType: String? = null,
)
