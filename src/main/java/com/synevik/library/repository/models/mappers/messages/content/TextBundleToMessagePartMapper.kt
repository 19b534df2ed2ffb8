package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.local.TextBundle
import com.synevik.library.ui.models.messages.MessagePart

/** Turns a message's text block into the part the chat shows. */
internal class TextBundleToMessagePartMapper {

    fun toMessagePart(bundle: TextBundle): MessagePart = MessagePart.Text(value = bundle.text)
}
