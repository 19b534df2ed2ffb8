/*
 * Free-text input mode: answers go straight to the view model as plain messages, with no bot
 * parameters or validation. Activation restores an empty, keyboard-attached text field.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.input.HcInputView.InputState

internal class AiStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    override fun onAnswer(text: String?, imageId: Int?, gif: SUri?, variant: MessageModel.AnswerVariant?) {
        // This skips the base answerBot path, so it works whether or not state.botParameters is
        // set.
        viewModel.sendMessage(text, imageId, gif)
        startTypingEmulation()
        binding.inputView.clearText()
    }

    override fun activate() {
        super.activate()
        val b = binding

        val container = b.underKeyboardContainer
        container.isAttachedToKeyboardEvents = true

        setInputState(InputState.INPUT_ONLY)
        b.inputView.clearText()
        b.additionalChatContainer.apply {
            removeAllViews()
            // Inside apply, state resolves to the container's own property, not to the strategy's
            // state field.
            state = AdditionalChatContainer.State.NONE
        }
        container.removeAllViews()
    }

}
