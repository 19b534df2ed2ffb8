/*
 * Ends the view model's current chat through its end-chat use case, logging any exception as an
 * error instead of letting it propagate.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelEndChatClosure(
    private val viewModel: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val endChatUseCase = viewModel.endChatUseCase
            // This is read inside the try, so a failure here is logged as well.
            val chatId = viewModel.getChatId()
            endChatUseCase.endChat(chatId)
        } catch (e: Exception) {
            viewModel.logger.error(
                tag = "endChat",
                msg = "end chat error",
                e = e
            )
        }
    }
}
