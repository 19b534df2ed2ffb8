/*
 * Loading states of the message list, initial and continuous, plus a debug signal.
 */
package com.synevik.library.ui.screens.chat.states

/** Loading state of the messages list. */
sealed class MessageViewState {
    data object InitialLoading : MessageViewState()
    data object InitialLoaded : MessageViewState()
    data object ContinuousLoading : MessageViewState()
    data object ContinuousLoaded : MessageViewState()
    data object DebugMessage : MessageViewState()

    /**
     * Not a data class: each instance compares by identity, and error is set after creation.
     */
    class Error : MessageViewState() {
        var error: Throwable? = null
    }
}
