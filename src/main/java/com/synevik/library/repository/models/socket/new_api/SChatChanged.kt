package com.synevik.library.repository.models.socket.new_api

import com.google.gson.annotations.SerializedName

/** Socket payload of chat[d][u].changed: the chat and its new status. */
data class SChatChanged(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("status") val status: Int? = null
)
