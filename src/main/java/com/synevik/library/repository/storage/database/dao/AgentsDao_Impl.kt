/*
 * Runs the agent queries against a RoomDatabase. Each fetch method prepares its SQL on a
 * connection from performSuspending and looks up column positions by name. It then reads rows into
 * DAgent objects and closes the statement when done. Integer and flag columns are read as longs
 * and converted: ids become Int, and flags become true whenever the value is nonzero. Both fetch
 * methods build rows the same way and differ only in their WHERE filter.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.agents.DAgent
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
internal class AgentsDao_Impl(
    private val database: RoomDatabase,
) : AgentsDao {
    /**
     * Returns every agent row, or an empty list when the table is empty.
     */
    override suspend fun getAgents(): List<DAgent> {
        val _sql: String = "SELECT * FROM DAgent"
        // The two flags request a read-only connection and no transaction.
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Positions are looked up by name, so column order in the table does not matter,
                // but a missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
                val _columnIndexOfIsDisabled: Int = getColumnIndexOrThrow(_stmt, "isDisabled")
                val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
                val _result: MutableList<DAgent> = mutableListOf<DAgent>()
                // Each step moves to the next row and returns false after the last one, which ends
                // the loop.
                while (_stmt.step()) {
                    // Any nonzero flag value reads as true, so 2 would count as true just as 1
                    // does.
                    val _item: DAgent =
                        DAgent(
                            id = _stmt.getLong(index = _columnIndexOfId).toInt(),
                            avatar = _stmt.getText(index = _columnIndexOfAvatar),
                            role = _stmt.getText(index = _columnIndexOfRole),
                            fullName = _stmt.getText(index = _columnIndexOfFullName),
                            locale = _stmt.getText(index = _columnIndexOfLocale),
                            isOnline = _stmt.getLong(index = _columnIndexOfIsOnline).toInt() != 0,
                            isDisabled = _stmt.getLong(index = _columnIndexOfIsDisabled).toInt() != 0,
                            isVisible = _stmt.getLong(index = _columnIndexOfIsVisible).toInt() != 0,
                        )
                    _result.add(element = _item)
                }
                // The list is the last expression of the block, so it becomes the value
                // performSuspending returns.
                _result
            } finally {
                // Closing in finally releases the statement even when reading a column throws.
                _stmt.close()
            }
        }
    }

    /**
     * Filters in SQL on isVisible = 1, so only flags stored as exactly 1 are returned, even though
     * the reader would treat any nonzero value as true.
     */
    override suspend fun getVisibleAgents(): List<DAgent> {
        val _sql: String = "SELECT * FROM DAgent WHERE isVisible = 1"
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
                val _columnIndexOfIsDisabled: Int = getColumnIndexOrThrow(_stmt, "isDisabled")
                val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "isVisible")
                val _result: MutableList<DAgent> = mutableListOf<DAgent>()
                while (_stmt.step()) {
                    val _item: DAgent =
                        DAgent(
                            id = _stmt.getLong(index = _columnIndexOfId).toInt(),
                            avatar = _stmt.getText(index = _columnIndexOfAvatar),
                            role = _stmt.getText(index = _columnIndexOfRole),
                            fullName = _stmt.getText(index = _columnIndexOfFullName),
                            locale = _stmt.getText(index = _columnIndexOfLocale),
                            isOnline = _stmt.getLong(index = _columnIndexOfIsOnline).toInt() != 0,
                            isDisabled = _stmt.getLong(index = _columnIndexOfIsDisabled).toInt() != 0,
                            isVisible = _stmt.getLong(index = _columnIndexOfIsVisible).toInt() != 0,
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Draft messages are not handled by this DAO.
    override suspend fun saveDraftMessage(message: DDraftMessage) {
        throw UnsupportedOperationException()
    }

    override suspend fun deleteDraftMessage(message: DDraftMessage) {
        throw UnsupportedOperationException()
    }

    companion object
}
