/*
 * Groups one message's plain, markdown and html text with its content items.
 */
package com.synevik.library.repository.remote.messages.model

internal class MessageContentBundle(
    val text: String?,
    val markdown: String?,
    val html: String?,
    val content: List<SendContentItem>
)
