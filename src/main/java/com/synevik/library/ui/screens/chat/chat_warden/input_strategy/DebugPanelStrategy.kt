/*
 * A strategy whose onAnswer ignores every answer, leaving the input, typing job and views
 * untouched.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.uri.SUri

internal class DebugPanelStrategy protected constructor() : InputStrategy(null!!, null!!) {

    override fun onAnswer(text: String?, imageId: Int?, gif: SUri?, variant: MessageModel.AnswerVariant?) = Unit

}
