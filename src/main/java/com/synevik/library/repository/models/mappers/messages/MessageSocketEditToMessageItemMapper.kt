/*
 * Builds a message model from a socket edit event. The model is marked edited, and the new text is
 * its single part.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.socket.new_api.MessageSocketEdit
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper

/** The edited message of a socket event, with its new text. */
internal class MessageSocketEditToMessageItemMapper : Mapper<MessageSocketEdit, MessageModel> {

    override suspend fun map(input: MessageSocketEdit): MessageModel {
        val text = input.text.orEmpty()
        // A null text becomes empty and a missing chatId becomes -1. The text is set both as the
        // message text and as its one Text part.
        return MessageModel(
            id = input.id,
            chatId = input.chatId ?: -1,
            text = text,
            parts = arrayListOf(MessagePart.Text(value = text)),
            isEdited = true
        )
    }
}
