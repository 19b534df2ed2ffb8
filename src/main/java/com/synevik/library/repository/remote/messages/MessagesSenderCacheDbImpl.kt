/*
 * Keeps outgoing messages in a local database through MessagesDao, converting MessageOutModel to
 * the database model on write and back on every read. All methods suspend, so callers run them
 * from coroutines.
 */
package com.synevik.library.repository.remote.messages

import android.util.Log
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelFromDbMapper
import com.synevik.library.repository.models.mappers.messages.cache.MessageOutModelToDbMapper
import com.synevik.library.repository.remote.messages.model.MessageOutModel
import com.synevik.library.repository.storage.database.dao.MessagesDao
import com.synevik.library.utils.constants.isValidId

internal class MessagesSenderCacheDbImpl(
    private val messagesDao: MessagesDao,
    private val toDbMapper: MessageOutModelToDbMapper,
    private val fromDbMapper: MessageOutModelFromDbMapper
) : MessageSenderCache {

    override suspend fun clearMessages() {
        messagesDao.clearMessages()
    }

    override suspend fun getAllNewChatMessages(): List<MessageOutModel> {
        return messagesDao.getAllNewChatMessages().map { fromDbMapper.map(it) }
    }

    /**
     * A null cid returns null without touching the DAO; otherwise the row the DAO pops for that
     * cid is mapped, or null if none matches.
     */
    override suspend fun popMessage(cid: String?): MessageOutModel? {
        return if (cid != null) messagesDao.popMessageByCid(cid)?.let { fromDbMapper.map(it) }
        else null
    }

    override suspend fun popAnyLastMessage(): MessageOutModel? {
        // Maps whatever single row the DAO returns, giving null when it returns none.
        val message = messagesDao.getRandomMessage()
            ?.let { fromDbMapper.map(it) }
        Log.d("MessagesSenderCache", "Message last popped: $message")
        return message
    }

    override suspend fun clearNewChatMessages() {
        messagesDao.clearMessages()
    }

    override suspend fun saveMessage(message: MessageOutModel) {
        val dbModel = toDbMapper.map(message)
        messagesDao.insertMessage(dbModel)
        Log.d("MessagesSenderCache", "Message saved: $message\n$dbModel")
    }

    override suspend fun getMessages(chatId: Int?): List<MessageOutModel> {
        // Filtering by chatId happens in memory after loading every row; a chatId failing
        // isValidId, including null, yields new-chat messages instead.
        return if (chatId.isValidId()) {
            messagesDao.getAllMessages().filter { it.chatId == chatId }.map { fromDbMapper.map(it) }
        } else {
            messagesDao.getAllNewChatMessages().map { fromDbMapper.map(it) }
        }
    }

    override suspend fun deleteMessage(message: String) {
        // Matches by message text; when no row matches, nothing is deleted.
        messagesDao.findByText(message)?.let { messagesDao.deleteMessage(it) }
    }

}
