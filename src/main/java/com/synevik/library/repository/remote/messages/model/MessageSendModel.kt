/*
 * Gson request body for sending one message. The constructor sets chat id, subject, type, sender
 * (default "agent"), creation time, files and cid. The text, markdown, html and content fields are
 * public vars assigned after construction. The nested File mirrors the JSON keys of
 * MessageOutModel.File but has no uri, and its private fields only carry data into serialization.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

internal class MessageSendModel(
    @SerializedName("chat") private var chatId: Int? = null,
    @SerializedName("subject") private var emailSubject: String? = null,
    @SerializedName("type") private var type: String = "",
    @SerializedName("from") val from: String = "agent",
    @SerializedName("createdAt") private var createdAt: String = "",
    @SerializedName("file") private var files: List<File>? = null,
    @SerializedName("cid") private var cid: String = ""
) {

    @SerializedName("text") var text: String? = null
    @SerializedName("markdownText") var markdownText: String? = null
    @SerializedName("emailText") private var emailText: String? = null
    @SerializedName("htmlText") var htmlText: String? = null
    @SerializedName("content") var content: List<SendContentItem>? = null

    internal class File(
        @SerializedName("cdn_name") private val cdnName: String? = null,
        @SerializedName("extension") private val extension: String? = null,
        @SerializedName("original_filename") private val originalName: String? = null,
        @SerializedName("size") private val size: Long? = null,
        @SerializedName("resource_type") private val resourceType: String? = null
    )
}
