package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.MessageViewState
import kotlinx.coroutines.CoroutineScope

/** The "/showdebug" command: the chat shows its debug message. */
internal class HcChatViewModelOnDebugEventClosure(
    private val viewModel: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageUpdatesFlow.emit(MessageViewState.DebugMessage)
    }
}
