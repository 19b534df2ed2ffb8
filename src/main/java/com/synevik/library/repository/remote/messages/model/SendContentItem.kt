package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

/** One block of a sent message's rich content, as the server stores it (see NContentItem). */
internal class SendContentItem {
    @SerializedName("type") var blockType: String? = null
    @SerializedName("text") var contentText: String? = null
    @SerializedName("format") var textType: String? = null
    @SerializedName("href") var href: String? = null
    @SerializedName("src") var url: String? = null
    @SerializedName("code") var code: String? = null
    @SerializedName("inline") var codeBlock: Boolean? = null
    @SerializedName("id") var page: Int? = null
    @SerializedName("children") var children: MutableList<SendContentItem>? = null

    /** Adds child items to this block. */
    fun contentItems(block: MutableList<SendContentItem>.() -> Unit) {
        val items = children ?: mutableListOf<SendContentItem>().also { children = it }
        items.block()
    }

    fun contentItems(items: List<SendContentItem>) {
        contentItems { addAll(items) }
    }
}

/** A content item built by [block]. */
internal fun contentItem(block: SendContentItem.() -> Unit): SendContentItem =
    SendContentItem().apply(block)

/** A block item of [blockType] whose children [block] adds. */
internal fun blockItem(blockType: String, block: SendContentItem.() -> Unit): SendContentItem =
    SendContentItem().apply {
        this.blockType = blockType
        block()
    }
