package com.synevik.library.repository.models.remote.chats.chat_list_item

import com.google.gson.annotations.SerializedName

/** A page of the customer's chats. */
internal data class NChatsResponse(
    @SerializedName("data") val chats: List<NChatData> = emptyList()
)
