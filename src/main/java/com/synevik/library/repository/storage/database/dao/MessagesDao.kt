/*
 * Room data access for the message_out table, holding DMessageOutModel rows. The generated queries
 * do the lookups, inserts and deletes. The default pop methods find one row with a LIMIT 1 query,
 * delete that same entity, and return what they read. addNewChatMessage removes expired rows
 * before it inserts. The companion repeats these bodies as functions that take the DAO as a
 * parameter.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

@Dao
interface MessagesDao {

    @Delete
    fun deleteMessage(message: DMessageOutModel)

    /**
     * Without ORDER BY, a chat with several rows yields one of them in no defined order, and the
     * pop methods delete only that one.
     */
    @Query("SELECT * FROM message_out WHERE chatId = :chatId LIMIT 1")
    suspend fun findByChatId(chatId: Int): DMessageOutModel?

    @Query("SELECT * FROM message_out WHERE cid = :cid LIMIT 1")
    suspend fun findByCid(cid: String): DMessageOutModel?

    @Query("SELECT * FROM message_out WHERE id = :id LIMIT 1")
    suspend fun findById(id: Int): DMessageOutModel?

    @Query("SELECT * FROM message_out WHERE message = :text LIMIT 1")
    suspend fun findByText(text: String): DMessageOutModel?

    @Query("SELECT * FROM message_out")
    suspend fun getAllMessages(): List<DMessageOutModel>

    /**
     * A null chatId is what marks a row for popAllNewChatMessages.
     */
    @Query("SELECT * FROM message_out WHERE chatId IS NULL")
    suspend fun getAllNewChatMessages(): List<DMessageOutModel>

    /**
     * Shuffles the whole table and takes the first row, so the result is null only when the table
     * is empty.
     */
    @Query("SELECT * FROM message_out ORDER BY RANDOM() LIMIT 1")
    suspend fun getRandomMessage(): DMessageOutModel?

    @Query("DELETE FROM message_out")
    suspend fun clearMessages(): Unit

    /**
     * date is compared in milliseconds and ttl is multiplied by 1000, so ttl counts seconds. For
     * example, date 1,000,000 with ttl 60 expires once now passes 1,060,000 ms. Rows with a ttl of
     * 0 or less are never removed.
     */
    @Query("DELETE FROM message_out WHERE ttl > 0 AND (date + ttl * 1000) < strftime('%s','now')*1000")
    suspend fun deleteExpiredMessages()

    /**
     * With ABORT, a key conflict fails the insert with an exception instead of replacing the
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertMessage(message: DMessageOutModel): Long

    /**
     * Each row is deleted with its own call. The list is returned as read, and it is empty when no
     * chatId is null.
     */
    suspend fun popAllNewChatMessages(): List<DMessageOutModel> {
        val messages = getAllNewChatMessages()
        if (messages.isNotEmpty()) {
            messages.forEach {
                deleteMessage(it)
            }
        }
        return messages
    }

    /**
     * On no match this returns null and deletes nothing.
     */
    suspend fun popMessageByCid(cid: String): DMessageOutModel? {
        val message = findByCid(cid)
        if (message != null) {
            deleteMessage(message)
        }
        return message
    }

    suspend fun popMessageByChatId(chatId: Int): DMessageOutModel? {
        val message = findByChatId(chatId)
        if (message != null) {
            deleteMessage(message)
        }
        return message
    }

    suspend fun popMessageById(id: Int): DMessageOutModel? {
        val message = findById(id)
        if (message != null) {
            deleteMessage(message)
        }
        return message
    }

    suspend fun popRandomMessage(): DMessageOutModel? {
        return getRandomMessage()
    }

    /**
     * Expired rows are pruned first, so they are gone before the new row is counted. The return
     * value is the SQLite rowid of the new row.
     */
    suspend fun addNewChatMessage(message: DMessageOutModel): Long {
        deleteExpiredMessages()
        val rowId = insertMessage(message)
        if (rowId == -1L) {
            throw Exception("Failed to add new chat message")
        }
        return rowId
    }

    companion object {
        // The default bodies above, for the generated implementation and its closures.
        suspend fun popAllNewChatMessagesImpl(dao: MessagesDao): List<DMessageOutModel> {
            val messages = dao.getAllNewChatMessages()
            messages.forEach { dao.deleteMessage(it) }
            return messages
        }

        suspend fun popMessageByCidImpl(dao: MessagesDao, cid: String): DMessageOutModel? =
            dao.findByCid(cid)?.also { dao.deleteMessage(it) }

        suspend fun popMessageByChatIdImpl(dao: MessagesDao, chatId: Int): DMessageOutModel? =
            dao.findByChatId(chatId)?.also { dao.deleteMessage(it) }

        suspend fun popMessageByIdImpl(dao: MessagesDao, id: Int): DMessageOutModel? =
            dao.findById(id)?.also { dao.deleteMessage(it) }

        suspend fun popRandomMessageImpl(dao: MessagesDao): DMessageOutModel? = dao.getRandomMessage()

        /**
         * Keeps the same order as addNewChatMessage: expired rows are pruned, then the insert runs
         * and its rowid is checked.
         */
        suspend fun addNewChatMessageImpl(dao: MessagesDao, message: DMessageOutModel): Long {
            dao.deleteExpiredMessages()
            val rowId = dao.insertMessage(message)
            if (rowId == -1L) {
                throw Exception("Failed to add new chat message")
            }
            return rowId
        }
    }
}
