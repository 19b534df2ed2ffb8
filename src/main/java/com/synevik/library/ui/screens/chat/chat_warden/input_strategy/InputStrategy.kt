/*
 * Base class for the chat input modes: each subclass reconfigures the shared fragment binding in
 * activate and handles submitted answers in onAnswer. The default onAnswer validates text, sends
 * it to the bot through the view model, hides the input and starts typing emulation through the
 * warden's single typingJob slot. setInputState guards every state change against a closed chat
 * lock.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.synevik.library.R
import com.synevik.library.databinding.FragmentHcChatBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenStartEmulateTypingInlinedLaunchOnLifecycleClosure
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.ui.screens.chat.chat_warden.HcChatLock
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.input.HcInputView.InputState
import kotlinx.coroutines.launch

internal abstract class InputStrategy(
    val warden: ChatWarden,
    val state: ChatWardenState,
) {

    init {
        HcLogger.requireMessage("BotStrategy: ${javaClass.name}")
    }

    /**
     * Binding, context, view model and logger are all taken from the warden once, at construction.
     */
    val binding: FragmentHcChatBinding = warden.binding

    val context: Context = binding.root.context

    val viewModel: HcChatViewModel = warden.viewModel

    val logger: HcLogger = warden.logger



    open fun onAnswer(text: String?, imageId: Int?, gif: SUri?, variant: MessageModel.AnswerVariant?) {
        val parameters = state.botParameters ?: run {
            logger.error("ChatWarden", "BotStrategy.onAnswer: Parameters are null")
            return
        }
        // Only non-null text is validated, and with the default validateText every text passes.
        if (text != null && !validateText(text)) {
            warden.listener.showValidationError(getValidationError())
            return
        }
        // BOOLEAN answers carry no typed text; the variant label is the fallback.
        if (parameters.fieldType == MessageModel.BotParameters.FieldType.BOOLEAN) {
            viewModel.answerBot(
                params = parameters,
                answerVariant = variant,
                fallbackText = variant?.label,
            )
        } else {
            viewModel.answerBot(
                params = parameters,
                answerVariant = variant,
                customText = text,
                fallbackText = null,
            )
        }
        hideInput()
        startTypingEmulation()
        binding.inputView.clearText()
        binding.underKeyboardContainer.removeAllViews()
    }

    open fun validateText(text: String): Boolean = true

    open fun getValidationError(): String? = null



    /**
     * On a closed chat only CLOSED and CLOSED_WITH_NEW_CHAT_BUTTON are applied; a request for
     * INPUT_ONLY there is logged and ignored.
     */
    fun setInputState(state: InputState) {
        val isChatClosed = warden.getChatLock() is HcChatLock.Closed
        if (isChatClosed && state != InputState.CLOSED && state != InputState.CLOSED_WITH_NEW_CHAT_BUTTON) {
            logger.debug("ChatWarden", "Chat is closed. We cant change the input state: $state")
            return
        }
        logger.debug("ChatWarden", "Input state: ${state.name}")
        binding.inputView.state = state
    }

    fun hideInput() {
        logger.debug("ChatWarden", "hide input")
        binding.inputView.reset()
    }

    fun startTypingEmulation() {
        // Cancelling first keeps at most one emulation job in warden.typingJob, and the new job is
        // bound to the lifecycle owner's scope.
        warden.typingJob?.cancel()
        val flow = warden.typingDelay
        val owner = warden.lifecycleOwner
        warden.typingJob = owner.lifecycleScope.launch(
            block = ChatWardenStartEmulateTypingInlinedLaunchOnLifecycleClosure(owner, flow, warden)
        )
    }

    /**
     * Unlike startTypingEmulation, this leaves the slot null; RatingStrategy overrides it to also
     * hide the additional container.
     */
    open fun cancelTyping() {
        warden.typingJob?.cancel()
        warden.typingJob = null
    }

    open fun activate() {
        val inputView = binding.inputView
        // Every mode switch stops any pending typing emulation left from the previous mode.
        warden.typingJob?.cancel()
        warden.typingJob = null
        val hint = state.botParameters?.placeholder
        // A blank placeholder such as "  " also falls back to the default hint.
        if (hint.isNullOrBlank()) {
            inputView.hint = context.getString(R.string.hc_write_something)
        } else {
            inputView.hint = hint
        }
    }

}
