/*
 * Routes an answer variant picked in the input view to the warden's sendAnswer, which hands it to
 * the current input strategy.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.views.input.HcInputView

internal class ChatWardenCreateMessageAreaListenerClosure(
    private val warden: ChatWarden
) : HcInputView.Listener {

    override fun onAnswerSelected(item: MessageModel.AnswerVariant) {
        warden.sendAnswer(answerVariant = item)
    }

}
