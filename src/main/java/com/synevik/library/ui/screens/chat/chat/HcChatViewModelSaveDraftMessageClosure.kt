/*
 * Suspend block that saves the given draft text, which may be null, under the chat id the view
 * model reports when it runs.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelSaveDraftMessageClosure(
    private val viewModel: HcChatViewModel,
    private val text: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveDraftMessageUseCase.execute(viewModel.getChatId(), text)
    }
}
