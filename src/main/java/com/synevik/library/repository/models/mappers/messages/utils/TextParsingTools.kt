/*
 * Converts raw message text into a styled SCharSequence whose markdown theme colors depend on
 * whether the sender is the viewer's role.
 */
package com.synevik.library.repository.models.mappers.messages.utils

import android.content.Context
import android.graphics.Color
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.text.MarkwonThemeHelper
import com.synevik.library.utils.text.SCharSequence
import com.synevik.library.utils.theme_controller.ThemeController

internal class TextParsingTools(
    private val context: Context,
    private val themeController: ThemeController,
    private val currentRole: MessageModel.From
) {

    fun parseText(value: String, senderRole: MessageModel.From): SCharSequence {
        // A message counts as own when its sender equals the role given at construction, and that
        // choice selects the palette.
        val isUser = senderRole == currentRole
        val messagePalette = themeController.getMessageTheme(isUser, false)

        // Code, code background and quote colors come from the chosen palette, so own and other
        // messages render differently.
        val themeBuilder = MarkwonThemeHelper.Builder().apply {
            linkColor = Color.RED
            codeColor = messagePalette.codeTextColor
            codeBackgroundColor = messagePalette.codeBackgroundColor
            quoteColor = messagePalette.accentColor
        }
        val themeHelper = MarkwonThemeHelper(themeBuilder)

        return SCharSequence(context, themeHelper, value).apply {
            convertLinks(false)
        }
    }
}
