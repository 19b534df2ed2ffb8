/*
 * Flattens a MessageOutModel into a database row, serialising nested objects to JSON text with a
 * Gson that has a Uri adapter. Content parts are first run through MessagePartsToContentMapper,
 * and only the resulting content is stored. The mapper also derives two flags that the input does
 * not hold directly: one from the chat id check and one from the bot reply check.
 */
package com.synevik.library.repository.models.mappers.messages.cache

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.synevik.library.repository.models.mappers.messages.content.MessagePartsToContentMapper
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.constants.isValidChatId

internal class MessageOutModelToDbMapper : Mapper<MessageOutModel, DMessageOutModel> {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriJsonAdapter())
        .create()

    override suspend fun map(input: MessageOutModel): DMessageOutModel {
        val cid = input.cid
        val id = input.id
        val emailSubject = input.emailSubject
        // A fresh MessagePartsToContentMapper is created on every call. Its content value is
        // serialised into the single contentParts text column.
        val content = MessagePartsToContentMapper()
            .map(input.contentParts)
            .content
            .let { gson.toJson(it) }

        val type = input.type
        val from = input.from
        val time = input.time
        // Gson turns a null value into the text null, so a null files, department, article or bot
        // answer is stored as that string, not as a database null.
        val files = gson.toJson(input.files)
        val department = gson.toJson(input.department)
        val article = gson.toJson(input.article)
        val botAnswer = gson.toJson(input.botAnswer)
        val timestamp = input.timeMilliseconds
        val cidAgent = input.agentId
        val chatId = input.chatId
        // This flag is true whenever isValidChatId rejects the chat id.
        val isCreateChat = chatId.isValidChatId().not()
        // This flag is taken from hasBotReply on the model at the moment it is saved.
        val isBotAnswer = input.hasBotReply()
        val isBroadcastChat = input.isBroadcastChat
        val isPrivate = input.isPrivate
        val customerId = input.customerId

        return DMessageOutModel(
            cid = cid,
            id = id,
            emailSubject = emailSubject,
            contentParts = content,
            type = type,
            from = from,
            time = time,
            files = files,
            department = department,
            article = article,
            botAnswer = botAnswer,
            timeMilliseconds = timestamp,
            agentId = cidAgent,
            chatId = chatId,
            flagCreateChat = isCreateChat,
            flagBotAnswer = isBotAnswer,
            isBroadcastChat = isBroadcastChat,
            isPrivate = isPrivate,
            customerId = customerId
        )
    }
}
