/*
 * Strategy contract: parse splits text into message parts and records text, which getLastText
 * exposes and getText returns by default.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart

interface TextParserPlaceholderStrategy {
    fun getText(): String {
        return getLastText()
    }

    fun getLastText(): String

    suspend fun parse(from: MessageModel.From, text: String, model: MessageModel?): List<MessagePart>
}
