/*
 * Retries sending a stored message's text when run with a coroutine scope. It reads the chat id
 * and agent id from the view model, asks the SDK config whether private messages are enabled, and
 * passes all four values to the messages sender.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelRetryMessageSendingClosure(
    private val viewModel: HcChatViewModel,
    private val messageModel: MessageModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val chatId = viewModel.getChatId()
            val agentId = viewModel.chatStateFlow.value.agentId

            // Check if private messages are enabled and send the message accordingly
            val sdkPrivateEnabled = viewModel.getSdkConfigUseCase.getConfig().isPrivateMessagesEnabled

            viewModel.messagesSender.sendMessage(
                chatId,
                messageModel.text,
                agentId,
                sdkPrivateEnabled
            )
        } catch (e: Exception) {
            // Any failure is only printed, including one from the config lookup. The retry then
            // ends quietly and nothing is reported back to the view model.
            e.printStackTrace()
        }
    }
}
