package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

/** Answer to a sent message (the message as the server stored it). */
internal class NSentResponse(
    @SerializedName("data") val message: NMessage? = null
)
