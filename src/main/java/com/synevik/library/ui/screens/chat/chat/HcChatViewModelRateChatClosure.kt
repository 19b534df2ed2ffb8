package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.screens.chat.states.ChatActionsViewState
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the chat rating and hides the rating request.
 *
 * @param rating Current chat score.
 */
internal class HcChatViewModelRateChatClosure(
    private val model: HcChatViewModel,
    private val rating: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            model.rateChatUseCase(model.getChatId(), rating)
            model.chatActionsFlow.emit(ChatActionsViewState.RatingRequestGone)
        } catch (e: Exception) {
            model.logger.error("rateChat", "rate chat error", e)
        }
    }
}
