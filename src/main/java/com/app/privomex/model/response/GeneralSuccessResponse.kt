/*
 * Gson model for a reply with message text, message type and an optional numeric id; Kotlin
 * defaults are empty strings and a null id.
 */
package com.app.foodmandu.model.response

import com.google.gson.annotations.SerializedName

data class GeneralSuccessResponse(
    @SerializedName("Message")
    val message: String? = "",
    @SerializedName("MsgText")
    val msgText: String? = "",
    @SerializedName("MsgType")
    val msgType: String? = "",
    @SerializedName("ReturnId")
    val returnId: Long? = null,
)
