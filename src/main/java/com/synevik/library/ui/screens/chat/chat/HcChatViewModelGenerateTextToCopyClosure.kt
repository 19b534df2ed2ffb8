/*
 * Builds copyable text for one chat message as a suspend closure: maps the parts to get the main
 * text, adds one "name | location" line per file part, and emits the joined string on the view
 * model's events flow.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.mappers.messages.content.MessagePartsToContentMapper
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import kotlinx.coroutines.CoroutineScope

internal class HcChatViewModelGenerateTextToCopyClosure(
    private val message: MessageModel,
    private val viewModel: HcChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = MessagePartsToContentMapper().map(message.parts)

        val text = result.text

        val files = message.parts.filterIsInstance<MessagePart.File>()

        val filesText = buildString {
            for (file in files) {
                // A linked file is listed by its link; otherwise its uri is used, and a file with
                // neither adds no line.
                if (file.file.link != null) {
                    append("${file.file.name} | ${file.file.link}")
                    append('\n')
                } else {
                    val uri = file.file.uri
                    if (uri != null) {
                        append("${uri.name} | ${uri.uri}")
                        append('\n')
                    }
                }
            }
        }

        // With null text the result starts with a newline, e.g. one linked file gives "\nname |
        // link\n".
        val subject = text ?: ""

        val string = "$subject\n$filesText"

        viewModel.eventsFlow.emit(string)
    }
}
