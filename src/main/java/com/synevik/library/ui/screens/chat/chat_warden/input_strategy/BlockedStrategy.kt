/*
 * Blocked input mode: activation runs the shared setup and then resets the input view, while
 * answers still go through the inherited onAnswer.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState

internal class BlockedStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    override fun activate() {
        super.activate()
        hideInput()
    }

}
