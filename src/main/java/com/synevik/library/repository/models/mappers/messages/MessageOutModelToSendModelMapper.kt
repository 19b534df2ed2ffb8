package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.MessagePartsToContentMapper
import com.synevik.library.repository.models.mappers.messages.content.OutFilesToContentBundle
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.remote.messages.model.MessageSendModel
import com.synevik.library.utils.Mapper

internal class MessageOutModelToSendModelMapper : Mapper<MessageOutModel, MessageSendModel> {
    override suspend fun map(obj: MessageOutModel): MessageSendModel {

        val emailSubject = obj.emailSubject
        val postboxType = obj.type
        val from = obj.from
        val files = obj.files?.map { outFile ->
            MessageSendModel.File(
                cdnName = outFile.cdnName,
                extension = outFile.extension,
                originalName = outFile.originalName,
                size = outFile.size,
                resourceType = outFile.resourceType
            )
        } ?: emptyList()
        val time = obj.time
        val id = obj.cid
        val chatId = obj.chatId

        val result = MessageSendModel(
            chatId = chatId,
            emailSubject = emailSubject,
            type = postboxType,
            from = from,
            createdAt = time,
            files = files,
            cid = id
        )

        val contentBundle = MessagePartsToContentMapper().map(obj.contentParts)

        if (contentBundle.content.isNotEmpty()) {
            result.content = contentBundle.content
            result.markdownText = contentBundle.markdown
            result.text = contentBundle.text
            if (!obj.emailSubject.isNullOrBlank()) result.htmlText = contentBundle.html
        } else {
            result.content = emptyList()
        }

        // File contents are appended to the texts built from the message parts
        obj.files?.let { OutFilesToContentBundle().map(it) }?.apply {
            result.markdownText = (result.markdownText ?: "") + this.markdown
            result.text = (result.text ?: "") + this.text
            if (!obj.emailSubject.isNullOrBlank()) result.htmlText = (result.htmlText ?: "") + this.html
        }

        return result
    }


}
