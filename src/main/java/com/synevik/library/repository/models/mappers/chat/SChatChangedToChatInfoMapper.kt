/*
 * Turns a chat-changed socket event into a chat record that holds only the chat id and its status.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.utils.Mapper

/** The chat whose status a socket event changed. */
internal class SChatChangedToChatInfoMapper : Mapper<SChatChanged, ChatData> {

    override suspend fun map(input: SChatChanged): ChatData {
        // A missing status becomes 0, so the record's status is never null.
        return ChatData(
            id = input.id,
            status = input.status ?: 0,
        )
    }
}
