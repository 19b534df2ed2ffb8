/*
 * Shared helpers for message mappers. They pick the bot input field type from a type string, pack
 * action and status booleans into bit-flag Ints, and turn attached files into image or file parts.
 * Subclasses call these protected helpers while building a message model. Callers test the packed
 * Ints against the companion's bit constants. Each flag owns one bit, so flags combine with or and
 * are read back with and.
 */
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
        // "ai" wins even when answer variants exist. It is compared as given, so "AI" falls
        // through to the lower-case match below, matches nothing there, and ends as BLOCK_INPUT or
        // NONE.
        type == "ai" -> MessageModel.BotParameters.FieldType.AI_COMMUNICATION
        // Answer variants make the field COLLECTION before the type string is read, so a "date"
        // field with variants is COLLECTION.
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
                // A bot message whose type matches no case (or is null) and whose placeholder is
                // empty gets BLOCK_INPUT.
                MessageModel.BotParameters.FieldType.BLOCK_INPUT
            } else {
                // A non-bot message, or a bot message with a placeholder, gets NONE.
                MessageModel.BotParameters.FieldType.NONE
            }
        }
    }

    /**
     * Passes straight to createFieldType with the same arguments.
     */
    protected fun buildFieldType(
        type: String?,
        inputPlaceholder: String,
        hasAnswerVariants: Boolean,
        isBot: Boolean
    ): MessageModel.BotParameters.FieldType =
        createFieldType(type, inputPlaceholder, hasAnswerVariants, isBot)

    /** What can be done with a message, as flags: read it, and which broadcast or email it answers. */
    protected fun buildActions(
        bId: Int,
        canRead: Boolean,
        isAgentBroadcast: Boolean,
        isBroadcastKindThree: Boolean,
        isAgentBroadcastKindOne: Boolean,
        isAgentBroadcastKindTwo: Boolean,
        isAgentBroadcastKindTwoReply: Boolean,
        isEmail: Boolean,
        customerNotifiedMessage: Boolean
    ): Int {
        // Each true argument sets its own bit: canRead and isEmail together give 1 or 64 = 65.
        var flags = 0
        if (canRead) flags = flags or ACTION_READ
        // The broadcast bit needs both a non-negative bId and isAgentBroadcast, so bId -1 leaves
        // it clear.
        if (bId >= 0 && isAgentBroadcast) flags = flags or ACTION_BROADCAST
        if (isBroadcastKindThree) flags = flags or ACTION_BROADCAST_KIND_THREE
        if (isAgentBroadcastKindOne) flags = flags or ACTION_BROADCAST_KIND_ONE
        if (isAgentBroadcastKindTwo) flags = flags or ACTION_BROADCAST_KIND_TWO
        if (isAgentBroadcastKindTwoReply) flags = flags or ACTION_BROADCAST_KIND_TWO_REPLY
        if (isEmail) flags = flags or ACTION_EMAIL
        if (customerNotifiedMessage) flags = flags or ACTION_CUSTOMER_NOTIFIED
        return flags
    }

    /** How a message stands, as flags. */
    protected fun createStatus(
        id: Int,
        isPrivate: Boolean,
        isFromCurrentDevice: Boolean,
        localFile: Boolean,
        hasPreview: Boolean,
        isCheck: Boolean,
        read: Boolean,
        delivered: Boolean,
        isMention: Boolean
    ): Int {
        // Same packing as buildActions, against the STATUS_ bits: id 5 with read and delivered
        // gives 1 + 64 + 128 = 193.
        var flags = 0
        // Any negative id leaves the sent bit clear.
        if (id >= 0) flags = flags or STATUS_SENT
        if (isPrivate) flags = flags or STATUS_PRIVATE
        if (isFromCurrentDevice) flags = flags or STATUS_FROM_CURRENT_DEVICE
        if (localFile) flags = flags or STATUS_LOCAL_FILE
        if (hasPreview) flags = flags or STATUS_HAS_PREVIEW
        if (isCheck) flags = flags or STATUS_CHECK
        if (read) flags = flags or STATUS_READ
        if (delivered) flags = flags or STATUS_DELIVERED
        if (isMention) flags = flags or STATUS_MENTION
        return flags
    }

    /** Each file as the part that shows it: an image or a file. */
    protected fun List<MessageModel.File>.fileBelongToPart(): List<MessagePart> = map { file ->
        if (file.isImage()) {
            // An image part keeps only the file's url and uri; no other field of the file model is
            // passed on.
            MessagePart.Image(file.url, file.uri)
        } else {
            // Any non-image file keeps the whole file model.
            MessagePart.File(file)
        }
    }

    /**
     * Gives the same result as fileBelongToPart under another name.
     */
    protected fun List<MessageModel.File>.toMessageParts(): List<MessagePart> = fileBelongToPart()

    /**
     * The extension field is used when non-null, even if empty. Only when it is null is the text
     * after the name's last dot taken, or "" if the name has no dot. Case is ignored, and
     * resourceType "image" counts whatever the name. Name "Photo.PNG" with no extension gives
     * "png", an image; with both extension and name null, only resourceType decides.
     */
    private fun MessageModel.File.isImage(): Boolean =
        (extension ?: name?.substringAfterLast('.', ""))?.lowercase() in IMAGE_EXTENSIONS ||
            resourceType == "image"

    /**
     * Action bits run from 1 to 128 and status bits from 1 to 256. The two sets reuse the same
     * values, so an Int must be read with the set it was built from.
     */
    companion object {
        const val ACTION_READ = 1
        const val ACTION_BROADCAST = 1 shl 1
        const val ACTION_BROADCAST_KIND_ONE = 1 shl 2
        const val ACTION_BROADCAST_KIND_TWO = 1 shl 3
        const val ACTION_BROADCAST_KIND_TWO_REPLY = 1 shl 4
        const val ACTION_BROADCAST_KIND_THREE = 1 shl 5
        const val ACTION_EMAIL = 1 shl 6
        const val ACTION_CUSTOMER_NOTIFIED = 1 shl 7

        const val STATUS_SENT = 1
        const val STATUS_PRIVATE = 1 shl 1
        const val STATUS_FROM_CURRENT_DEVICE = 1 shl 2
        const val STATUS_LOCAL_FILE = 1 shl 3
        const val STATUS_HAS_PREVIEW = 1 shl 4
        const val STATUS_CHECK = 1 shl 5
        const val STATUS_READ = 1 shl 6
        const val STATUS_DELIVERED = 1 shl 7
        const val STATUS_MENTION = 1 shl 8

        /**
         * Kept lower-case so the lowercased extension matches directly.
         */
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
    }
}
