package com.synevik.library.repository.models.message

import com.synevik.library.repository.models.remote.messages.NContentItem
import com.synevik.library.ui.models.messages.MessageModel

/** A message's rich content nodes, with who sent it and the bot's parameters. */
internal class MMessageContent(
    content: List<NContentItem>,
    val from: MessageModel.From,
    val chatBotParameters: MessageModel.BotParameters? = null
) {
    val nodes: List<NContentItem> = content
}
