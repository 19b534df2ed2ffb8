/*
 * Runs draft-message storage against a RoomDatabase. Two adapters turn an entity into INSERT or
 * DELETE statements for the save and delete calls, which run on a writable connection inside a
 * transaction. Reads prepare SELECT statements, map the chatId, text and timestamp columns into
 * DDraftMessage, and close the statement in finally. The flows come from createFlow, which reruns
 * the query whenever the DDraftMessage table is written. A save or delete through this class
 * therefore pushes fresh values to every observer.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
internal class DraftMessagesDao_Impl(private val __db: RoomDatabase) : DraftMessagesDao {
    /**
     * Turns a DDraftMessage into an INSERT OR REPLACE, so saving a draft that clashes with an
     * existing row on a unique key overwrites that row.
     */
    internal val insertAdapter =
        object : EntityInsertAdapter<DDraftMessage>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `DDraftMessage` (`chatId`,`text`,`timestamp`) VALUES (?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DDraftMessage,
            ) {
                statement.bindLong(index = 1, value = entity.chatId.toLong())
                // The text is read once into a local so the null check and the bind see the same
                // value.
                val _tmpText: String? = entity.text
                if (_tmpText == null) {
                    statement.bindNull(index = 2)
                } else {
                    statement.bindText(index = 2, value = _tmpText)
                }
                statement.bindLong(
                    index = 3,
                    value = entity.timestamp,
                )
            }
        }

    /**
     * Deletes by chatId only; the message passed in matters only for that key.
     */
    internal val deleteAdapter =
        object : EntityDeleteOrUpdateAdapter<DDraftMessage>() {
            protected override fun createQuery(): String = "DELETE FROM `DDraftMessage` WHERE `chatId` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DDraftMessage,
            ) {
                statement.bindLong(index = 1, value = entity.chatId.toLong())
            }
        }

    /**
     * Emits the full draft list, an empty list when there are none, and emits again after any
     * write to DDraftMessage.
     */
    public override fun getAllDrafts(): Flow<List<DDraftMessage>> =
        createFlow(
            __db,
            false,
            arrayOf("DDraftMessage"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM DDraftMessage")
            try {
                // Column positions are resolved by name once per query run, and an absent column
                // throws.
                val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: MutableList<DDraftMessage> = mutableListOf<DDraftMessage>()
                while (_stmt.step()) {
                    val _item: DDraftMessage
                    val _tmpChatId: Int
                    _tmpChatId = _stmt.getLong(index = _columnIndexOfChatId).toInt()
                    val _tmpText: String?
                    if (_stmt.isNull(index = _columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(index = _columnIndexOfText)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(index = _columnIndexOfTimestamp)
                    _item =
                        DDraftMessage(
                            chatId = _tmpChatId,
                            text = _tmpText,
                            timestamp = _tmpTimestamp,
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Watches one chat's draft and emits a fresh result whenever the DDraftMessage table changes,
     * whether or not this chat's row changed.
     */
    public override fun observeDraftMessage(chatId: Int): Flow<DDraftMessage?> {
        val _sql: String = "SELECT * FROM DDraftMessage WHERE chatId = ?"
        return createFlow(
            __db,
            false,
            arrayOf("DDraftMessage"),
        ) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Query arguments are numbered from 1, matching the single ? in the SQL.
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = chatId.toLong())
                val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: DDraftMessage?
                if (_stmt.step()) {
                    val _tmpChatId: Int
                    _tmpChatId = _stmt.getLong(index = _columnIndexOfChatId).toInt()
                    val _tmpText: String?
                    if (_stmt.isNull(index = _columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(index = _columnIndexOfText)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(index = _columnIndexOfTimestamp)
                    _result = DDraftMessage(chatId = _tmpChatId, text = _tmpText, timestamp = _tmpTimestamp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * One-shot form of observeDraftMessage: same query and mapping, run once on a read-only
     * connection, returning null when the chat has no draft.
     */
    public override suspend fun getDraftMessage(chatId: Int): DDraftMessage? {
        val _sql: String = "SELECT * FROM DDraftMessage WHERE chatId = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(index = _argIndex, value = chatId.toLong())
                val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result: DDraftMessage?
                if (_stmt.step()) {
                    val _tmpChatId: Int
                    _tmpChatId = _stmt.getLong(index = _columnIndexOfChatId).toInt()
                    val _tmpText: String?
                    if (_stmt.isNull(index = _columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(index = _columnIndexOfText)
                    }
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(index = _columnIndexOfTimestamp)
                    _result = DDraftMessage(chatId = _tmpChatId, text = _tmpText, timestamp = _tmpTimestamp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteDraftMessage(message: DDraftMessage) {
        // The flags ask for a writable connection and a transaction, and the resulting table write
        // makes the draft flows emit again.
        performSuspending(__db, false, true) { _connection ->
            deleteAdapter.handle(_connection, message)
        }
    }

    public override suspend fun saveDraftMessage(message: DDraftMessage) {
        // Runs the insert adapter in a write transaction; the replace rule means repeated saves
        // for a chat keep one row.
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, message)
        }
    }

    companion object
}
