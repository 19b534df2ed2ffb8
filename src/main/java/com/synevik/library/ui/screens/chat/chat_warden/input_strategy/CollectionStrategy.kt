/*
 * Option-choice mode for bot questions: activation builds the answer variants and hands them to
 * the input view, and onAnswer sends the chosen variant. BOOLEAN fields get a fixed true/false
 * pair, and other fields use the server answers. Answers with no options fall back to the base
 * path. A finished collection restores plain text input instead of waiting for the next bot step.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import lambdas.ActivityRunnable
import androidx.core.view.isVisible
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.input.HcInputView.InputState

internal class CollectionStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    override fun onAnswer(text: String?, imageId: Int?, gif: SUri?, variant: MessageModel.AnswerVariant?) {
        val b = binding
        val inputView = b.inputView
        val container = b.underKeyboardContainer

        val parameters = state.botParameters
        if (parameters == null) {
            logger.debug("ChatWarden", "CollectionStrategy.onAnswer: Parameters are null")
            return
        }
        // Without options this is an ordinary field, so the base path with its text validation
        // applies.
        if (parameters.options == null) {
            super.onAnswer(text, imageId, gif, variant)
            return
        }

        // Unlike the base BOOLEAN branch, the variant's value is sent as custom text and its label
        // as the fallback, with no answerVariant.
        if (parameters.fieldType == MessageModel.BotParameters.FieldType.BOOLEAN) {
            viewModel.answerBot(
                params = parameters,
                fallbackText = variant?.label,
                customText = variant?.value,
            )
        } else {
            viewModel.answerBot(
                params = parameters,
                answerVariant = variant,
                customText = text,
                fallbackText = null,
            )
        }

        // Last question: return to free text input and skip typing emulation.
        if (parameters.isFinished) {
            container.isAttachedToKeyboardEvents = true
            container.removeAllViews()
            setInputState(InputState.INPUT_ONLY)
            inputView.clearText()
            binding.additionalChatContainer.apply {
                removeAllViews()
                state = AdditionalChatContainer.State.NONE
            }
            return
        }

        hideInput()
        startTypingEmulation()

        inputView.clearText()
        container.removeAllViews()
    }

    override fun activate() {
        val b = binding

        val container = b.underKeyboardContainer
        super.activate()

        // Without bot parameters, only the base setup (cancelled typing, default hint) takes
        // effect.
        val parameters = state.botParameters ?: return

        val options: List<MessageModel.AnswerVariant>? = if (
            parameters.fieldType == MessageModel.BotParameters.FieldType.BOOLEAN
        ) {
            // The labels are localized, but the sent values stay "true" and "false" whatever the
            // locale.
            val true_ = context.getString(R.string.hc_true)
            val false_ = context.getString(R.string.hc_false)
            listOf(
                MessageModel.AnswerVariant(value = "true", label = true_),
                MessageModel.AnswerVariant(value = "false", label = false_),
            )
        } else {
            parameters.answers
        }

        container.isAttachedToKeyboardEvents = false

        hideInput()

        // The input stays hidden even when there is nothing to choose from.
        if (options.isNullOrEmpty()) {
            return
        }

        // The built variants are written back, so for BOOLEAN fields parameters.answers now holds
        // the true/false pair.
        parameters.answers = options
        container.isVisible = false

        HcExpandableLayout.runWhenReady(b.inputView, ActivityRunnable(b.inputView, parameters, 1))
    }

}
