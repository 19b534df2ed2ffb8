/*
 * States for the chat screen's forms and answer panels, mostly paired as a visible or request
 * state and a matching Gone state.
 */
package com.synevik.library.ui.screens.chat.states

import com.synevik.library.ui.models.messages.MessageModel

/** Forms and answer panels the chat screen is asked to show or hide. */
sealed class ChatActionsViewState {
    data object None : ChatActionsViewState()
    data object PreChatFormRequest : ChatActionsViewState()
    data object WaitingFormRequestVisible : ChatActionsViewState()
    data object WaitingFormRequestGone : ChatActionsViewState()
    /**
     * Carries the rating value and the required flag for the rating form.
     */
    data class RatingRequestVisible(val rating: Int, val required: Boolean) : ChatActionsViewState()
    data object RatingRequestGone : ChatActionsViewState()
    /**
     * botIndex may be null.
     */
    data class ChatBotAnswerRequestVisible(
        val parameters: MessageModel.BotParameters,
        val botIndex: Int?
    ) : ChatActionsViewState()
    data object ChatBotAnswerRequestGone : ChatActionsViewState()
    /**
     * throwable defaults to null, so an error can be sent without a cause.
     */
    data class Error(val throwable: Throwable? = null) : ChatActionsViewState()
}
