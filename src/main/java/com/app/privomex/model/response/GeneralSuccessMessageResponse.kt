/*
 * Gson model holding one nullable message read from the JSON key "Message".
 */
package com.app.foodmandu.model.response

import com.google.gson.annotations.SerializedName

data class GeneralSuccessMessageResponse(
    @SerializedName("Message")
    val message: String?,
)
