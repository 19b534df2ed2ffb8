/*
 * Gson body for updating a message by id with text variants. Here content is a single String,
 * while MessageSendModel sends a list of items.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

internal class MessageUpdateModel(
    @SerializedName("id") private var id: Int? = null,
) {
    @SerializedName("text") private var text: String? = null
    @SerializedName("markdownText") private var markdownText: String? = null
    @SerializedName("emailText") private var emailText: String? = null
    @SerializedName("htmlText") private var htmlText: String? = null
    @SerializedName("content") private var content: String? = null
}
