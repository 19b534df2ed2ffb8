package com.synevik.library.repository.models.local

import com.synevik.library.ui.models.messages.MessageModel

/** A text block of a message, with who sent it and whether it is the message's only block. */
internal data class TextBundle(
    val from: MessageModel.From,
    val isSingleNode: Boolean,
    val text: String
)
