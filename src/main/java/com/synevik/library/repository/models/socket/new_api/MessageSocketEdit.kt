package com.synevik.library.repository.models.socket.new_api

import com.google.gson.annotations.SerializedName

/** Socket payload of message[d][u].changed. */
data class MessageSocketEdit(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("chatId") val chatId: Int? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("read") val isRead: Boolean = false
)
