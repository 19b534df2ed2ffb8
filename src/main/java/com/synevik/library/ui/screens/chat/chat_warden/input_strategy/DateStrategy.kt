/*
 * Picker mode for INT, FLOAT and DATE bot fields: activation hides the text input, keyboard and
 * additional container, and sets the input state from the field type. It then fills the
 * under-keyboard container with a number or date picker. The container listens for date selection,
 * and onAnswer hides it before the shared answer path runs.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.chat_bot_views.date.HcDatePicker
import com.synevik.library.utils.views.expandablelayout.HcExpandableLayout
import com.synevik.library.utils.views.input.HcInputView.InputState

internal class DateStrategy(
    warden: ChatWarden,
    state: ChatWardenState,
) : InputStrategy(warden, state) {

    override fun onAnswer(text: String?, imageId: Int?, gif: SUri?, variant: MessageModel.AnswerVariant?) {
        // The container is hidden before the base path runs, so it stays hidden even when that
        // path returns early on missing parameters or failed validation.
        binding.underKeyboardContainer.isVisible = false
        super.onAnswer(text, imageId, gif, variant)
    }

    override fun activate() {
        val b = binding

        val container = b.underKeyboardContainer
        super.activate()

        // No parameters means no field type, so the picker setup is skipped.
        val parameters = state.botParameters ?: return
        val fieldType = parameters.fieldType
        container.isAttachedToKeyboardEvents = false

        hideInput()

        ContextExt.hideKeyboard(context, null)

        HcExpandableLayout.hide(b.additionalChatContainer)

        setInputState(InputState.fromFieldType(fieldType))

        // The panel is measured and shown only when it is hidden or not yet laid out (height 0 or
        // less); an already visible panel is reused.
        if (container.visibility != View.VISIBLE || container.height <= 0) {
            container.measureAndShow()
        }

        val theme = container.themeController
        if (theme != null) {
            // The background changes only when a theme controller is present; otherwise the
            // existing one stays.
            container.setBackgroundColor(theme.colorDelegate.getColor("messageArea.messageMenuBackgroundColor"))
        }

        // Old pickers are removed first, so switching between field types never stacks two
        // pickers.
        container.removeAllViews()
        when (fieldType) {
            MessageModel.BotParameters.FieldType.INT -> container.showNumberPicker(false)

            // FLOAT differs from INT only in the true flag passed to the same number picker.
            MessageModel.BotParameters.FieldType.FLOAT -> container.showNumberPicker(true)

            MessageModel.BotParameters.FieldType.DATE -> {
                val datePicker = HcDatePicker(container.context, null, 0)
                container.addView(
                    datePicker.apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        )
                        setOnDateSelectedListener(container)
                        // Styling applies only with a theme: the accent color is used for selected
                        // text, with alpha 0.5 for other items, 0.2 for the curtain and 0.4 for
                        // its border.
                        if (theme != null) {
                            val accentColor = theme.getAccentColor(false, false)
                            isTextGradual = true
                            isCyclic = true
                            setHalfVisibleItemCount(2)
                            textColor = withAlpha(0.5f, accentColor)
                            selectedItemTextColor = accentColor
                            setTextSize(ContextExt.spToPxIn(context, 14))
                            setSelectedItemTextSize(ContextExt.spToPxIn(context, 18))
                            isShowCurtain = true
                            curtainColor = withAlpha(0.2f, accentColor)
                            isZoomInSelectedItem = true
                            isShowCurtainBorder = true
                            curtainBorderColor = withAlpha(0.4f, accentColor)
                        }
                    }
                )
            }

            else -> {}
        }

    }

}
