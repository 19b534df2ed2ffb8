package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart

/** Takes a message's text as it is; [formattedText] is the value a bot field stores. */
open class DefaultParserPlaceholderStrategy : TextParserPlaceholderStrategy {

    private var currentText = ""

    var formattedText: Any? = null
        protected set

    override fun getLastText(): String = currentText

    /** The text shown for [text], and the value kept in [formattedText]. */
    protected open fun format(text: String): String {
        formattedText = text
        return text
    }

    override suspend fun parse(from: MessageModel.From, text: String, model: MessageModel?): List<MessagePart> {
        currentText = format(text)
        return listOf(MessagePart.Text(value = currentText))
    }
}
