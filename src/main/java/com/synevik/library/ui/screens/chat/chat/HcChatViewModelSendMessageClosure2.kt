/*
 * Sends a user's message on one of two paths, chosen by whether the user is initialized. Without a
 * user, the message gets a random id that is added to the chat state's pending ids, and it is
 * handed to the sender to hold. With a user, any text is sent first and any attachment is then
 * queued as a separate outgoing model.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.MessageViewState
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.UUID

internal class HcChatViewModelSendMessageClosure2(
    private val viewModel: HcChatViewModel,
    private val message: String?,
    private val subject: String?,
    private val attachment: SUri?,
    private val agentId: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isPrivate = viewModel.getSdkConfigUseCase.getConfig().isPrivateMessagesEnabled
        val isLoggedIn = viewModel.checkUserIsInitialized()

        // When hasChat is true, the message list is reset to its initial loaded state and loading
        // is switched on before anything is sent.
        if (viewModel.hasChat) {
            viewModel.messageUpdatesFlow.emit(MessageViewState.InitialLoaded)

            viewModel.chatStateFlow.update { it.copy(isLoading = true) }
        }

        if (!isLoggedIn) {
            // Keep track of the message until it can be sent
            val messageId = UUID.randomUUID().toString()
            viewModel.chatStateFlow.update { it.copy(pendingCids = it.pendingCids + messageId) }
            viewModel.messagesSender.sendMessageWhileNotLoggedIn(messageId, message, subject, attachment)
            // Returning here skips the attachment block below, so on this path the attachment only
            // travels through the not-logged-in call.
            return
        } else {
            if (message != null) {
                viewModel.messagesSender.sendTextMessages(
                    viewModel.getChatId(),
                    message,
                    subject,
                    agentId,
                    isPrivate,
                    viewModel.isChatActive()
                )
                // Runs only after text was sent; an attachment-only send never calls it.
                viewModel.onMessageSent()
            }
        }

        if (attachment != null) {
            viewModel.messagesSender.addMessageToSendStack(
                viewModel.messagesSender.createMessageOutModel(
                    chatId = viewModel.getChatId(),
                    isBroadcastChat = viewModel.isChatActive(),
                    file = attachment
                )
            )
        }
    }
}
