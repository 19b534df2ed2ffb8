package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelCancelMessageSendingClosure(
    private val viewModel: HcChatViewModel,
    private val message: MessageModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.messagesSender.run {
                sendJobs[message.localId]?.cancel()
                cache.deleteMessage(message.localId)
                viewModel.messagesDelegate.deleteMessageBy { it.localId == message.localId }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
