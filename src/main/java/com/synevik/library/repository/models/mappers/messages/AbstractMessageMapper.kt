package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart

/** What the message mappers share: the bot's input type and the parts a message's files make. */
abstract class AbstractMessageMapper {

    /** The input the bot asks for, from the bot's field type. */
    protected fun createFieldType(
        type: String?,
        inputPlaceholder: String,
        hasAnswerVariants: Boolean,
        isBot: Boolean
    ): MessageModel.BotParameters.FieldType = when {
        type == "ai" -> MessageModel.BotParameters.FieldType.AI_COMMUNICATION
        hasAnswerVariants -> MessageModel.BotParameters.FieldType.COLLECTION
        else -> when (type?.lowercase()) {
            "string", "text", "datacollectionreply" -> MessageModel.BotParameters.FieldType.STRING
            "int", "integer", "number" -> MessageModel.BotParameters.FieldType.INT
            "float", "double" -> MessageModel.BotParameters.FieldType.FLOAT
            "date" -> MessageModel.BotParameters.FieldType.DATE
            "url" -> MessageModel.BotParameters.FieldType.URL
            "boolean", "bool" -> MessageModel.BotParameters.FieldType.BOOLEAN
            "email" -> MessageModel.BotParameters.FieldType.EMAIL
            else -> if (isBot && inputPlaceholder.isEmpty()) {
                MessageModel.BotParameters.FieldType.BLOCK_INPUT
            } else {
                MessageModel.BotParameters.FieldType.NONE
            }
        }
    }

    protected fun buildFieldType(
        type: String?,
        inputPlaceholder: String,
        hasAnswerVariants: Boolean,
        isBot: Boolean
    ): MessageModel.BotParameters.FieldType =
        createFieldType(type, inputPlaceholder, hasAnswerVariants, isBot)

    /** Each file as the part that shows it: an image or a file. */
    protected fun List<MessageModel.File>.fileBelongToPart(): List<MessagePart> = map { file ->
        if (file.isImage()) {
            MessagePart.Image(file.url, file.uri)
        } else {
            MessagePart.File(file)
        }
    }

    protected fun List<MessageModel.File>.toMessageParts(): List<MessagePart> = fileBelongToPart()

    private fun MessageModel.File.isImage(): Boolean =
        (extension ?: name?.substringAfterLast('.', ""))?.lowercase() in IMAGE_EXTENSIONS ||
            resourceType == "image"

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
    }
}
