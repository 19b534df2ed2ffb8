package com.synevik.library.repository.models.socket.new_api

import com.google.gson.annotations.SerializedName

/** Socket payload of the customer's unread chats count. */
data class SUnreadChatsCount(
    @SerializedName("count") val count: Int = 0
)
