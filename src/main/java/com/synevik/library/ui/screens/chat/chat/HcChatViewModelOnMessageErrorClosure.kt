/*
 * Handles a failed send for one message. The failure is always logged. Only when the message
 * belongs to the chat now open, every message with the same cid is marked as neither delivered nor
 * uploading.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** A message of this chat failed to send: it is shown as not delivered. */
internal class HcChatViewModelOnMessageErrorClosure(
    private val chatId: Int,
    private val viewModel: HcChatViewModel,
    private val exception: Throwable,
    private val messageCid: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger.error("HCMessagesSender", "Message $messageCid of chat $chatId not sent: ${exception.message}")
        if (chatId != viewModel.getChatId()) return
        // update retries if the list changes at the same time; a cid with no match leaves every
        // message as it was.
        viewModel.messagesDelegate.messagesState.update { messages ->
            messages.map { if (it.cid == messageCid) it.copy(isDelivered = false, isUploading = false) else it }
        }
    }
}
