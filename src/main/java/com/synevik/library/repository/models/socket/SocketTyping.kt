package com.synevik.library.repository.models.socket

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer

/** Socket payload of a typing event: who is typing. */
internal data class SocketTyping(
    @SerializedName("user") val customer: NCustomer? = null
)
