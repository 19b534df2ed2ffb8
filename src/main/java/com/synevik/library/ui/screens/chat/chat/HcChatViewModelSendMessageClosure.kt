package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.remote.messages.model.MessageOutModel
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelSendMessageClosure(
    private val contentParts: List<MessageContentPart>?,
    private val viewModel: HcChatViewModel,
    private val emailSubject: String?,
    private val isPrivate: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        contentParts ?: return

        val messageBuilder = MessageOutModel.Builder()

        val chatId = viewModel.getChatId()

        if (chatId >= 0) {
            messageBuilder.setChatId(chatId)
        }
        messageBuilder.setContentParts(ArrayList(contentParts))
        messageBuilder.setFrom("agent")
        messageBuilder.setTimeMilliseconds(System.currentTimeMillis())

        messageBuilder.setEmailSubject(emailSubject)
        if (emailSubject != null) {
            messageBuilder.setType("email")
        }

        val type = if (isPrivate) "private" else "message"
        messageBuilder.setType(type)

        val messageModel = messageBuilder.build()

        viewModel.messagesSender.addMessageToSendStack(messageModel)

        viewModel.onMessageSent()
    }
}
