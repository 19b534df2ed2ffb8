/*
 * Listener for a throttled typing watcher on the chat input. When typing starts, it may emit a
 * typing event with the current input text. It enables the send button only when the watcher
 * allows it and the chat is not blocked.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.utils.text.ThrottleTypingWatcher

class HcChatFragmentCreateThrottleTypingWatcherClosure(private val fragment: HcChatFragment) : ThrottleTypingWatcher.Listener {

    override fun onTypingChanged(isTyping: Boolean) {
        val b = fragment.binding!!

        val text = b.inputView.messageText

        // Only the start of typing is acted on; a false value emits nothing.
        if (isTyping) {
            with(fragment.viewModel) {
                // Typing events are emitted only when none of these conditions hold
                val skip = hasChat || isLoadingMessages || isChatActive()
                if (!skip) {
                    getCurrentUserModel()?.let {
                        emitTypingEventsUseCase.execute(getChatId(), it, text)
                    }
                }
            }
        }
    }

    override fun updateSendEnabled(isEnabled: Boolean) {
        val b = fragment.binding!!

        val isChatBlocked = fragment.viewModel.chatStateFlow.value.isBlocked

        b.inputView.setSendEnabled(isEnabled && !isChatBlocked)
    }

}
