package com.synevik.library.repository.models.remote.chats.unread

import com.google.gson.annotations.SerializedName

/** Answer of the unread chats request: how many of the customer's chats have unread messages. */
internal data class HUnreadChatsCount(
    @SerializedName("count") val count: Int = 0
) {
    val data: HUnreadChatsCount
        get() = this
}
