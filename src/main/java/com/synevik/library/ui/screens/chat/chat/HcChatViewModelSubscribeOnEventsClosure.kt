/*
 * Suspend closure that copies the chat id from each chat state into the current-chat use case
 * whenever isChatIdValid accepts it; invalid ids are skipped and leave the previous id untouched.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.utils.constants.isChatIdValid
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelSubscribeOnEventsClosure(
    private val model: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.chatStateFlow.collect { chatState ->
            if (isChatIdValid(chatState.chatId)) {
                model.setCurrentChatStateUseCase.setCurrentChatId(
                    id = chatState.chatId
                )
            }
        }
    }
}
