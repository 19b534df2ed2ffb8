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
        val m = input
        val cid = input.cid
        val id = input.id
        val emailSubject = input.emailSubject
        val content = MessagePartsToContentMapper()
            .map(input.contentParts)
            .content
            .let { gson.toJson(it) }

        val type = m.type
        val from = m.from
        val time = m.time
        val files = gson.toJson(m.files)
        val department = gson.toJson(m.department)
        val article = gson.toJson(m.article)
        val botAnswer = gson.toJson(m.botAnswer)
        val timestamp = m.timeMilliseconds
        val cidAgent = m.agentId
        val chatId = m.chatId
        val isCreateChat = chatId.isValidChatId().not()
        val isBotAnswer = m.hasBotReply()
        val isBroadcastChat = m.isBroadcastChat
        val isPrivate = m.isPrivate
        val customerId = m.customerId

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
