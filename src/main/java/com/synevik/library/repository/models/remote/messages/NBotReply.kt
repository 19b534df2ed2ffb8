package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

/** The chat bot's reply attached to a message. */
internal class NBotReply(
    @SerializedName("value") val value: String? = null
)
