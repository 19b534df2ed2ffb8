/*
 * Gson request body for a chat: a list of messages, an optional department, and a customer id
 * written under the "customer" key.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

internal class ChatOutModel(
    @SerializedName("messages") private val messages: List<MessageSendModel> = listOf(),
    @SerializedName("department") private var department: MessageOutModel.Department? = null,
    @SerializedName("customer") private var customerId: Int? = null,
) {
    @SerializedName("notes") private var notes: String? = null
    @SerializedName("lastCustomerSubject") private var lastCustomerSubject: String? = null
}
