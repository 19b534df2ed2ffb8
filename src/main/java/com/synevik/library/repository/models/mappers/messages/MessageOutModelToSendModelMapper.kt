/*
 * Builds the send payload from a remote message model. It copies chat, sender, subject, type, time
 * and cid, and converts attached files into send-file entries. Content and text fields are filled
 * from the message parts, then texts generated from the files are appended. HTML text is written
 * only when the email subject is non-blank.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.MessagePartsToContentMapper
import com.synevik.library.repository.models.mappers.messages.content.OutFilesToContentBundle
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import com.synevik.library.utils.Mapper

internal class MessageOutModelToSendModelMapper : Mapper<MessageOutModel, MessageSendModel> {
    override suspend fun map(input: MessageOutModel): MessageSendModel {

        val emailSubject = input.emailSubject
        val postboxType = input.type
        val from = input.from
        // A null file list becomes an empty list, so the payload always carries a list.
        val files = input.files?.map { outFile ->
            MessageSendModel.File(
                cdnName = outFile.cdnName,
                extension = outFile.extension,
                originalName = outFile.originalName,
                size = outFile.size,
                resourceType = outFile.resourceType
            )
        } ?: emptyList()
        val time = input.time
        val cid = input.cid
        val chatId = input.chatId

        val result = MessageSendModel(
            chatId = chatId,
            emailSubject = emailSubject,
            type = postboxType,
            from = from,
            createdAt = time,
            files = files,
            cid = cid
        )

        // Markdown, text and HTML are taken from the parts only when the bundle has content.
        // Otherwise content is set to an empty list and those fields keep whatever the constructor
        // gave them.
        val contentBundle = MessagePartsToContentMapper().map(input.contentParts)

        if (contentBundle.content.isNotEmpty()) {
            result.content = contentBundle.content
            result.markdownText = contentBundle.markdown
            result.text = contentBundle.text
            // HTML is filled only for messages with a non-blank subject; for other messages it is
            // never set.
            if (!input.emailSubject.isNullOrBlank()) result.htmlText = contentBundle.html
        } else {
            result.content = emptyList()
        }

        // File contents are appended to the texts built from the message parts
        input.files?.let { OutFilesToContentBundle().map(it) }?.apply {
            // A null text counts as empty. For example, a message with no content and one file
            // ends up with exactly the file bundle's markdown and text.
            result.markdownText = (result.markdownText ?: "") + this.markdown
            result.text = (result.text ?: "") + this.text
            // The HTML append uses the same non-blank subject rule as the content step, so
            // messages without a subject never get HTML from files either.
            if (!input.emailSubject.isNullOrBlank()) result.htmlText = (result.htmlText ?: "") + this.html
        }

        return result
    }


}
