/*
 * Cancels one message's sending by its cid: stops its send job if one exists, then deletes it from
 * the sender cache and from the shown messages.
 */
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
                sendJobs[message.cid]?.cancel()
                cache.deleteMessage(message.cid)
                viewModel.messagesDelegate.deleteMessageBy { it.cid == message.cid }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
