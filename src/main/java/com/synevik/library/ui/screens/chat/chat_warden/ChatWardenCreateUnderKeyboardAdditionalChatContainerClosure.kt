/*
 * Feeds the under-keyboard container's actions into the warden's input view: backspace, inserted
 * text and a chosen date all edit the field.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import android.view.KeyEvent
import com.synevik.library.utils.views.additional_chat_container.UnderKeyboardAdditionalChatContainer

internal class ChatWardenCreateUnderKeyboardAdditionalChatContainerClosure(
    private val warden: ChatWarden
) : UnderKeyboardAdditionalChatContainer.Listener {

    override fun onBackspace() {
        // Backspace is simulated as a single ACTION_DOWN delete key event sent to the edit text.
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        warden.binding.inputView.editText.dispatchKeyEvent(event)
    }

    override fun onTextInserted(text: String) {
        warden.binding.inputView.editText.append(text)
    }

    /**
     * Month and day are zero-padded to two digits, but the year is not: month 3, day 7, year 99
     * gives "03 / 07 / 99".
     */
    override fun onDateChanged(year: Int, month: Int, day: Int) {
        warden.binding.inputView.setText(
            String.format("%02d", month) + " / " + String.format(
                "%02d",
                day
            ) + " / " + year
        )
    }

}
