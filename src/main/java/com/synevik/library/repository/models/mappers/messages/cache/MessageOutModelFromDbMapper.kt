/*
 * Rebuilds a MessageOutModel from its database row by decoding the JSON text columns back into
 * typed objects. One Gson instance, with adapters for MessagePart and Uri, decodes the content
 * parts, files, department, article and bot answer. The decoded content parts are then passed
 * through the content mapper as customer content. All other fields are copied across unchanged.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.message.MMessageContent
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper

internal class MessageOutModelFromDbMapper(
    private val contentMapper: NContentItemToMessageContentMapper
): Mapper<DMessageOutModel, MessageOutModel> {
    /**
     * Built once per mapper and reused for every column, so MessagePart and Uri values nested
     * anywhere in the stored JSON go through the registered adapters.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(MessagePart::class.java, MessagePartJsonDeserializer())
        .registerTypeAdapter(Uri::class.java, UriJsonAdapter())
        .create()

    override suspend fun map(input: DMessageOutModel): MessageOutModel {
        val cid = input.cid
        val contentParts = input.contentParts
        val id = input.id
        val emailSubject = input.emailSubject
        // An empty string skips parsing and the content mapper entirely. For example, "" gives an
        // empty list, while "[]" is parsed and still handed to the content mapper.
        val content = if (contentParts.isNotEmpty()) {
            // Parsed parts are wrapped with a CUSTOMER sender before the content mapper converts
            // them into the output content type.
            contentMapper.map(
                MMessageContent(
                    content = parseContentParts(contentParts),
                    from = MessageModel.From.CUSTOMER
                )
            )
        } else {
            emptyList()
        }
        val files = parseFiles(input.files)
        // A null column stays null. The save-side mapper writes a null object as the text null,
        // and Gson reads that text back as null, so these fields round-trip.
        val department = input.department?.let {
            gson.fromJson(it, MessageOutModel.Department::class.java)
        }
        val article = input.article?.let { gson.fromJson(it, KbOutModel::class.java) }
        val botAnswer = input.botAnswer?.let {
            gson.fromJson(it, MessageOutModel.BotAnswer::class.java)
        }
        return MessageOutModel(
            emailSubject = emailSubject,
            contentParts = content,
            type = input.type,
            from = input.from,
            time = input.time,
            files = files,
            department = department,
            article = article,
            botAnswer = botAnswer,
            timeMilliseconds = input.timeMilliseconds,
            agentId = input.agentId,
            chatId = input.chatId,
            id = id,
            isBroadcastChat = input.isBroadcastChat,
            isPrivate = input.isPrivate,
            cid = cid,
            customerId = input.customerId,
        )
    }

    // Stored content parts are a JSON list; a JSON null falls back to an empty list
    private inline fun <reified T> parseContentParts(contentParts: String): List<T> {
        // The reified T lets the anonymous TypeToken capture the concrete element type at each
        // call site, so Gson builds list elements of that type.
        val messages: List<T>? = gson.fromJson(contentParts, object : TypeToken<List<T>>() {}.type)
        return messages ?: emptyList()
    }

    /**
     * A null or blank column gives an empty list rather than null. The text null, which the
     * save-side mapper writes for a null file list, is not blank, so Gson returns null for it.
     */
    private fun parseFiles(files: String?): List<MessageOutModel.File>? =
        if (files != null && files.isNotBlank()) {
            gson.fromJson(files, object : TypeToken<List<MessageOutModel.File>>() {}.type)
        } else {
            emptyList()
        }
}
