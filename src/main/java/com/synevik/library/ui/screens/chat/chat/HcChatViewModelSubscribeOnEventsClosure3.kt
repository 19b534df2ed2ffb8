/*
 * Collects the socket event stream for the chat screen and hands each relevant event to its own
 * handler, launched on the view model, so a slow handler never holds up the next event.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.socket.SocketRepository.SocketEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The chat server's socket events for the open chat: new messages, typing, messages read, agents online. */
internal class HcChatViewModelSubscribeOnEventsClosure3(
    private val model: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the stream runs or until the scope is cancelled. Typing
        // events without a customer, agent-online events without a user, read receipts for other
        // chats and any unlisted event type are dropped.
        model.observeSocketEventsUseCase().collect { event ->
            when (event) {
                is SocketEvent.NewMessage -> model.launch(block = HcChatViewModelOnNewMessageClosure(model, event.message))
                is SocketEvent.TypingMessage -> event.typingCustomer?.let { model.launch(block = HcChatViewModelOnTypingMessageClosure(model, it)) }
                is SocketEvent.MessagesRead -> if (event.chatId == model.getChatId()) model.launch(block = HcChatViewModelOnMessagesReadClosure(model, event.messagesIds))
                is SocketEvent.AgentOnline -> event.user?.let { model.launch(block = HcChatViewModelOnAgentOnlineClosure(it, model)) }
                else -> Unit
            }
        }
    }
}
