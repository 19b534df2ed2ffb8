package com.synevik.library.repository.models.remote.chats.chat_list_item

import com.google.gson.annotations.SerializedName

/** One chat, as the chat endpoints answer it. */
internal data class NChatResponse(
    @SerializedName("data") val chat: NChatData
)
