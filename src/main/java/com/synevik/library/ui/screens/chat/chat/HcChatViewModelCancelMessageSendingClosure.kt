package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.storage.database.dao.DaoStatementFunction
import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelCancelMessageSendingClosure(
    private val viewModel: HcChatViewModel,
    private val message: MessageModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.messagesSender.run {
                sendJobs[message.id]?.cancel()
                cache.deleteMessage(message.id)
                viewModel.messagesDelegate.deleteByCid(DaoStatementFunction(message.id, 4))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
