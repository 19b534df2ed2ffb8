/*
 * Returns the chat data copied with its chat-creation-allowed state set to the given value,
 * merging the two inputs into one result.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState

internal class HcChatViewModelChatDataClosure : suspend (ChatData, ChatCreationAllowedState) -> ChatData {

    override suspend fun invoke(
        data: ChatData,
        creationAllowed: ChatCreationAllowedState
    ): ChatData {
        return data.copy(isChatCreationAllowed = creationAllowed)
    }
}
