/*
 * Describes a broadcast record: its id, type and sending type as integers, and a chat id that is
 * read from the JSON key "chat".
 */
package com.synevik.library.repository.models.remote.messages

import com.google.gson.annotations.SerializedName

data class NBroadcast(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("sendingType")
        val sendingType: Int = 0,
        @SerializedName("chat")
        val broadcastChat: Int = 0
) {
    companion object
}
