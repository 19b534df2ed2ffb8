/*
 * Input strategy for a bot question answered with one typed value. validateText checks the text
 * against the question's field type, and activate switches the input to that type and clears the
 * panels around it. The field type is read from the shared warden state on each access, so both
 * follow the current question.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import android.util.Patterns
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel.BotParameters.FieldType
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer
import com.synevik.library.utils.views.input.HcInputView.InputState

/** A bot question answered by typing one value: a number, a text or a link, checked before it is sent. */
internal class PrimitiveStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    private val fieldType: FieldType?
        get() = state.botParameters?.fieldType

    /**
     * Examples: INT accepts " 42 " but not "4.2"; FLOAT turns commas into dots, so "3,5" passes
     * and "1,000,5" fails; URL must match WEB_URL as a whole; any other or missing type only needs
     * non-blank text.
     */
    override fun validateText(text: String): Boolean = when (fieldType) {
        FieldType.INT -> text.trim().toLongOrNull() != null
        FieldType.FLOAT -> text.trim().replace(',', '.').toDoubleOrNull() != null
        FieldType.URL -> Patterns.WEB_URL.matcher(text.trim()).matches()
        else -> text.isNotBlank()
    }

    /**
     * The same message is returned whatever the field type.
     */
    override fun getValidationError(): String? = context.getString(R.string.hc_error_message_wrong_field)

    override fun activate() {
        super.activate()
        val b = binding
        // Without a field type only the base activation runs, and the panels keep what they
        // showed.
        val type = fieldType ?: return

        b.underKeyboardContainer.isAttachedToKeyboardEvents = true
        setInputState(InputState.fromFieldType(type))
        b.inputView.clearText()
        b.additionalChatContainer.apply {
            removeAllViews()
            // Inside apply this is the container's own state, not the strategy's.
            state = AdditionalChatContainer.State.NONE
        }
        b.underKeyboardContainer.removeAllViews()
    }
}
