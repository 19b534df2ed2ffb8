/*
 * Builds the text content of an outgoing message from the names of its attached files, in plain,
 * markdown and HTML forms.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.remote.messages.model.MessageContentBundle
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.utils.Mapper

/** The texts that name a sent message's files, one file a line. */
internal class OutFilesToContentBundle : Mapper<List<MessageOutModel.File>, MessageContentBundle> {

    override suspend fun map(input: List<MessageOutModel.File>): MessageContentBundle {
        // A file's original name is preferred, then its CDN name, and files with neither are
        // dropped. Names a and b give "a\nb" for text and markdown, and "a<br/>b" for HTML.
        val names = input.mapNotNull { it.originalName ?: it.cdnName }
        return MessageContentBundle(
            text = names.joinToString("\n"),
            markdown = names.joinToString("\n"),
            html = names.joinToString("<br/>"),
            content = emptyList()
        )
    }
}
