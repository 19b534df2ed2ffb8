package com.synevik.library.repository.models.socket.new_api

import com.google.gson.annotations.SerializedName

/** Organisation settings pushed over the socket (chat_enabled / team_online changes). */
data class SSettings(
    @SerializedName("chatEnabled") val chatEnabled: Boolean? = null,
    @SerializedName("teamOnline") val teamOnline: Boolean? = null
)
