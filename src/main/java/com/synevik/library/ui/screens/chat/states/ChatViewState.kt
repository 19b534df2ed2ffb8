/*
 * States of the chat as the screen shows it, from loading through team availability to a created,
 * deleted or unavailable chat.
 */
package com.synevik.library.ui.screens.chat.states

/** What the chat screen shows of the chat itself. */
sealed class ChatViewState {
    data object Loading : ChatViewState()
    data object NewChat : ChatViewState()
    data object NewBroadcastChat : ChatViewState()
    data object DepartmentsFormRequest : ChatViewState()
    data object TeamOnline : ChatViewState()
    data object TeamOffline : ChatViewState()
    data object ChatDeleted : ChatViewState()
    data object ChatUnavailable : ChatViewState()
    /**
     * Carries the id of the newly created chat.
     */
    data class ChatCreated(val chatId: Int) : ChatViewState()
    data class Error(val throwable: Throwable?) : ChatViewState()
}
