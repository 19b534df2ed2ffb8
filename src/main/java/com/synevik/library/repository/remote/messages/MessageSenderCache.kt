package com.synevik.library.repository.remote.messages

import com.synevik.library.repository.remote.messages.model.MessageOutModel

/** Messages waiting to be sent, kept until the server has them ([MessagesSenderCacheDbImpl] keeps them in Room). */
internal interface MessageSenderCache {
    suspend fun clearMessages()

    suspend fun getAllNewChatMessages(): List<MessageOutModel>

    suspend fun popMessage(cid: String?): MessageOutModel?

    suspend fun popAnyLastMessage(): MessageOutModel?

    suspend fun clearNewChatMessages()

    suspend fun saveMessage(message: MessageOutModel)

    suspend fun getMessages(chatId: Int?): List<MessageOutModel>

    suspend fun deleteMessage(message: String)
}
