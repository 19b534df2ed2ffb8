/*
 * Builds the chat record for the chat an incoming message belongs to, carrying only the message's
 * chat id and its read flag.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.utils.Mapper

/** The chat a new message belongs to. */
internal class NMessageToChatInfoMapper : Mapper<NMessage, ChatData> {

    override suspend fun map(input: NMessage): ChatData {
        return ChatData(
            id = input.chat,
            messagesRead = input.isRead,
        )
    }
}
