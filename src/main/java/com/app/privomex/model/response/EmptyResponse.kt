package com.app.privomex.model.response

import com.google.gson.annotations.SerializedName

data class EmptyResponse(
    @SerializedName("Message")
    val message: String = "",
)
