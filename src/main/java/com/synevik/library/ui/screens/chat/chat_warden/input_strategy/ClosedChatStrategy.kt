/*
 * Closed-chat mode picks one of the two closed input states, which are the only ones setInputState
 * lets through once the chat lock is Closed. It also hides the keyboard and the under-keyboard
 * panel.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import androidx.core.view.isVisible
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.views.input.HcInputView.InputState

internal class ClosedChatStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    override fun activate() {
        super.activate()
        val allowedState = ChatCreationAllowedState.Allowed
        // Any state other than Allowed falls back to plain CLOSED, without the new-chat button.
        if (state.chatCreationAllowedState == allowedState) {
            setInputState(InputState.CLOSED_WITH_NEW_CHAT_BUTTON)
        } else {
            setInputState(InputState.CLOSED)
        }
        ContextExt.hideKeyboard(context, null)
        binding.underKeyboardContainer.isVisible = false
    }

}
