/*
 * Models one chat list entry read from JSON, including its customer, last message, agent ids and
 * timestamps held as TimeData. Nearly all fields are nullable and default to null when a key is
 * missing, while id and status fall back to -1 and 0.
 */
package com.synevik.library.repository.models.remote.chats.chat_list_item

import com.google.gson.annotations.SerializedName
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.time.TimeData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these defaults, overwriting only the keys present in the JSON; id therefore reads -1 when
 * absent.
 */
internal data class NChatData(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("broadcastChat")
    val broadcastChatId: Int? = null,
    @SerializedName("heardFrom")
    val heardFrom: TimeData? = null,
    @SerializedName("dateToSort")
    val dateToSort: TimeData? = null,
    @SerializedName("status")
    val status: Int? = 0,
    @SerializedName("applicationId")
    val applicationId: Int? = null,
    @SerializedName("applications")
    val applications: List<Int>? = null,
    @SerializedName("createdAt")
    val createdAt: TimeData? = null,
    @SerializedName("lastMessageAt")
    val lastMessageAt: TimeData? = null,
    @SerializedName("lastMessage")
    val lastMessage: NMessage? = null,
    @SerializedName("customer")
    val customer: NCustomer? = null,
    @SerializedName("agent")
    val agent: Int? = null,
    @SerializedName("lastCommunicatedAgentId")
    val lastCommunicatedAgentId: Int? = null,
    @SerializedName("communicatedAgents")
    val communicatedAgents: List<Int>? = null,
    @SerializedName("closedBy")
    val closedBy: String? = null,
    @SerializedName("lastCustomerSubject")
    val lastCustomerSubject: Any? = null,
    @SerializedName("notes")
    val notes: Any? = null,
    @SerializedName("closedAt")
    val closedAt: TimeData? = null,
    @SerializedName("unreadMessagesCount")
    val unreadMessagesCount: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("department")
    val department: Int? = null,
    @SerializedName("locked")
    val locked: Boolean? = null,
    @SerializedName("createdBy")
    val createdBy: String? = null,
    @SerializedName("integrationError")
    val integrationError: String? = null,
    @SerializedName("provider")
    val provider: String? = null
) {
    // Computed, not serialized: true only when type exactly equals broadcastChat, so a null type
    // gives false, and it does not depend on broadcastChatId.
    val isBroadcastChat: Boolean
        get() = type == "broadcastChat"
}
