/*
 * Builds an outgoing agent message from the given content parts and queues it on the view model's
 * message sender, then notifies the view model. The class is itself a suspend function of a
 * CoroutineScope, so it can be passed as a coroutine block.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.ui.models.messages.MessagePart
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelSendMessageClosure(
    private val contentParts: List<MessagePart>?,
    private val viewModel: HcChatViewModel,
    private val emailSubject: String?,
    private val isPrivate: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null content parts end the call before anything is built or queued.
        contentParts ?: return

        val messageBuilder = MessageOutModel.Builder()

        val chatId = viewModel.getChatId()

        // A negative chat id leaves the builder's chatId unset.
        if (chatId >= 0) {
            messageBuilder.chatId = chatId
        }
        messageBuilder.contentParts = ArrayList(contentParts)
        messageBuilder.from = "agent"
        messageBuilder.timeMilliseconds = System.currentTimeMillis()

        messageBuilder.emailSubject = emailSubject

        // A non-null email subject wins over the private flag, so a subject with isPrivate true
        // still gives "email".
        val type = if (emailSubject != null) "email" else if (isPrivate) "private" else "message"
        messageBuilder.type = type

        val messageModel = messageBuilder.build()

        viewModel.messagesSender.addMessageToSendStack(messageModel)

        viewModel.onMessageSent()
    }
}
