package com.synevik.library.repository.models.socket.new_api

import com.google.gson.annotations.SerializedName

/** Socket payload of chat[d][u].unreadMessagesCount. */
data class SUnreadMessagesCount(
    @SerializedName("chatId") val chatId: Int = 0,
    @SerializedName("count") val count: Int = 0
)
