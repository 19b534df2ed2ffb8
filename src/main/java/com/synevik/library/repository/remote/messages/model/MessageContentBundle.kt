package com.synevik.library.repository.remote.messages.model

internal class MessageContentBundle(
    val subject: String?,
    val type: String?,
    val from: String?,
    val content: List<Any>
)
