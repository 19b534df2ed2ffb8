/*
 * Text watcher on the chat input that acts only after a change, treating the exact text
 * "/showdebug" as a hidden command.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.launch

class HcChatFragmentInitViewsLambdaLambdaInlinedAddTextChangedListenerDefaultClosure50x46x1(private val fragment: HcChatFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val chatWarden = fragment.chatWarden
        val b = chatWarden.binding

        val command = s.toString()

        when (command) {

            "/showdebug" -> {
                // The command launches the view model's debug-event block, then clears the input
                // and removes all media views. Any other text, even with extra spaces, does
                // nothing.
                val viewModel = chatWarden.viewModel
                viewModel.launch(block = HcChatViewModelOnDebugEventClosure(viewModel))

                b.inputView.reset()

                with(b.mediaContainer) {
                    removeAllViews()
                }
            }

        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
