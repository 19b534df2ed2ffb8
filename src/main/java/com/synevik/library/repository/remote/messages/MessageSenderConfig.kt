package com.synevik.library.repository.remote.messages

/** Limits of one sent message: a longer text goes as several messages. */
internal class MessageSenderConfig(
    private val maxTextLength: Int = 4000
) {

    /** The text cut into parts of at most [maxTextLength] characters. */
    fun splitText(text: String): List<String> = text.chunked(maxTextLength)
}
