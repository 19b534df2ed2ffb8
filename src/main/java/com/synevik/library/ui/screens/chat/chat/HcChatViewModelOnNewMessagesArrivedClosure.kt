package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles new messages for the relevant chat.
 * @param chatId The ID of the chat.
 * @param list The list of messages.
 */
internal class HcChatViewModelOnNewMessagesArrivedClosure(
    private val chatId: Int,
    private val model: HcChatViewModel,
    private val list: List<MessageModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentId: Int = model.getChatId()
        if (chatId != currentId) return
        model.messagesDelegate.handleMessagesAdded(list)
    }
}
