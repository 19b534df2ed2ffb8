/*
 * Runs one of several database operations, or a plain match, chosen by kind and driven by the
 * single key string. invoke takes a SQLiteConnection for the database kinds and a MessageModel for
 * the fallback kind, and returns a nullable DFile, a nullable DMessageOutModel, Unit or a Boolean.
 * Every database branch follows the same path: prepare the SQL, bind key as the only parameter at
 * index 1, resolve column indexes by name, step once, map at most one row, and close the statement
 * in finally. The kind is fixed at construction, so the caller must pass the argument type and
 * cast the Any? result to the type that kind produces.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.converters.Converters
import com.synevik.library.repository.storage.database.models.chat.files.DFile
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.ui.models.messages.MessageModel

// kind selects the query: 0/1 file lookups, 2/3 outgoing message lookup/delete, else message match by key
class DaoStatementFunction(
    val key: String,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The FilesDao_Impl argument is neither stored nor used, so an object built this way behaves
     * exactly like one built with just key and kind.
     */
    constructor(key: String, impl: FilesDao_Impl, kind: Int) : this(key, kind)

    /**
     * The cast of p1 is unchecked against kind, so passing a MessageModel to a database kind, or a
     * connection to the fallback kind, throws ClassCastException before any work is done.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val _connection = p1 as SQLiteConnection
            // LIMIT 1 caps the result at one DFile; with no ORDER BY, if several rows shared a
            // uri, which one comes back is up to SQLite.
            val _sql: String = "SELECT * FROM DFile WHERE uri = ? LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, key)
                // Indexes are looked up by column name in the SELECT * result, so column order in
                // the table does not matter, but a renamed or missing column throws here instead
                // of producing a half-filled object.
                val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCdnName: Int = getColumnIndexOrThrow(_stmt, "cdnName")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _result: DFile?
                if (_stmt.step()) {
                    val _tmpUri: String
                    // Text columns are read with no isNull check, so this mapping treats uri,
                    // name, cdnName, url and type as never NULL in stored rows.
                    _tmpUri = _stmt.getText(_columnIndexOfUri)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCdnName: String
                    _tmpCdnName = _stmt.getText(_columnIndexOfCdnName)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpStatus: DFile.Status
                    // Status is persisted as text and turned back into DFile.Status through
                    // Converters.parseStatus, the same conversion branch 1 uses.
                    _tmpStatus = Converters.parseStatus(_stmt.getText(_columnIndexOfStatus))
                    _result = DFile(
                        uri = _tmpUri,
                        name = _tmpName,
                        cdnName = _tmpCdnName,
                        size = _tmpSize,
                        url = _tmpUrl,
                        type = _tmpType,
                        status = _tmpStatus
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement on every path, including when
                // a column lookup or the status conversion throws.
                _stmt.close()
            }
        }

        1 -> {
            val _connection = p1 as SQLiteConnection
            // Same mapping as kind 0 but with an extra filter: a uri whose row exists with any
            // other status text yields null. The comparison is against the literal stored text, so
            // it only matches when the uploaded state is persisted as exactly that string.
            val _sql: String = "SELECT * FROM DFile WHERE uri = ? AND status = 'uploaded' LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, key)
                val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfCdnName: Int = getColumnIndexOrThrow(_stmt, "cdnName")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _result: DFile?
                if (_stmt.step()) {
                    val _tmpUri: String
                    _tmpUri = _stmt.getText(_columnIndexOfUri)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpCdnName: String
                    _tmpCdnName = _stmt.getText(_columnIndexOfCdnName)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpStatus: DFile.Status
                    _tmpStatus = Converters.parseStatus(_stmt.getText(_columnIndexOfStatus))
                    _result = DFile(
                        uri = _tmpUri,
                        name = _tmpName,
                        cdnName = _tmpCdnName,
                        size = _tmpSize,
                        url = _tmpUrl,
                        type = _tmpType,
                        status = _tmpStatus
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        2 -> {
            val _connection = p1 as SQLiteConnection
            val _sql: String =
                "SELECT * FROM DMessageOutModel WHERE cid = ? ORDER BY timeMilliseconds DESC LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, key)
                val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEmailSubject: Int = getColumnIndexOrThrow(_stmt, "emailSubject")
                // As in the other branches, every index is resolved before stepping, so a schema
                // mismatch fails even when no row would match.
                val _columnIndexOfContentParts: Int = getColumnIndexOrThrow(_stmt, "contentParts")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
                val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
                val _columnIndexOfBotAnswer: Int = getColumnIndexOrThrow(_stmt, "botAnswer")
                val _columnIndexOfTimeMilliseconds: Int =
                    getColumnIndexOrThrow(_stmt, "timeMilliseconds")
                val _columnIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agentId")
                val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                val _columnIndexOfFlagCreateChat: Int =
                    getColumnIndexOrThrow(_stmt, "flagCreateChat")
                val _columnIndexOfFlagBotAnswer: Int = getColumnIndexOrThrow(_stmt, "flagBotAnswer")
                val _columnIndexOfIsBroadcastChat: Int =
                    getColumnIndexOrThrow(_stmt, "isBroadcastChat")
                val _columnIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
                val _result: DMessageOutModel?
                if (_stmt.step()) {
                    val _tmpCid: String
                    _tmpCid = _stmt.getText(_columnIndexOfCid)
                    val _tmpId: Int
                    // Integer columns come back as Long and are narrowed with toInt, which keeps
                    // only the low 32 bits; a stored 4294967297 would read as 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpEmailSubject: String?
                    if (_stmt.isNull(_columnIndexOfEmailSubject)) {
                        _tmpEmailSubject = null
                    } else {
                        _tmpEmailSubject = _stmt.getText(_columnIndexOfEmailSubject)
                    }
                    val _tmpContentParts: String
                    _tmpContentParts = _stmt.getText(_columnIndexOfContentParts)
                    val _tmpType: String
                    _tmpType = _stmt.getText(_columnIndexOfType)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpTime: String
                    _tmpTime = _stmt.getText(_columnIndexOfTime)
                    val _tmpFiles: String?
                    if (_stmt.isNull(_columnIndexOfFiles)) {
                        _tmpFiles = null
                    } else {
                        _tmpFiles = _stmt.getText(_columnIndexOfFiles)
                    }
                    val _tmpDepartment: String?
                    if (_stmt.isNull(_columnIndexOfDepartment)) {
                        _tmpDepartment = null
                    } else {
                        _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
                    }
                    val _tmpArticle: String?
                    if (_stmt.isNull(_columnIndexOfArticle)) {
                        _tmpArticle = null
                    } else {
                        _tmpArticle = _stmt.getText(_columnIndexOfArticle)
                    }
                    val _tmpBotAnswer: String?
                    if (_stmt.isNull(_columnIndexOfBotAnswer)) {
                        _tmpBotAnswer = null
                    } else {
                        _tmpBotAnswer = _stmt.getText(_columnIndexOfBotAnswer)
                    }
                    val _tmpTimeMilliseconds: Long
                    _tmpTimeMilliseconds = _stmt.getLong(_columnIndexOfTimeMilliseconds)
                    val _tmpAgentId: Int
                    _tmpAgentId = _stmt.getLong(_columnIndexOfAgentId).toInt()
                    val _tmpChatId: Int
                    _tmpChatId = _stmt.getLong(_columnIndexOfChatId).toInt()
                    val _tmpFlagCreateChat: Boolean
                    val _tmp: Int
                    // Booleans are stored as integers: any non-zero value maps to true and only 0
                    // maps to false, so a stored 2 still reads as true. The same rule applies to
                    // the three flags below.
                    _tmp = _stmt.getLong(_columnIndexOfFlagCreateChat).toInt()
                    _tmpFlagCreateChat = _tmp != 0
                    val _tmpFlagBotAnswer: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfFlagBotAnswer).toInt()
                    _tmpFlagBotAnswer = _tmp_1 != 0
                    val _tmpIsBroadcastChat: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsBroadcastChat).toInt()
                    _tmpIsBroadcastChat = _tmp_2 != 0
                    val _tmpIsPrivate: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsPrivate).toInt()
                    _tmpIsPrivate = _tmp_3 != 0
                    val _tmpCustomerId: Int?
                    if (_stmt.isNull(_columnIndexOfCustomerId)) {
                        _tmpCustomerId = null
                    } else {
                        // customerId is the only nullable integer column, so it combines the
                        // isNull guard with the Long-to-Int narrowing.
                        _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomerId).toInt()
                    }
                    _result = DMessageOutModel(
                        cid = _tmpCid,
                        id = _tmpId,
                        emailSubject = _tmpEmailSubject,
                        contentParts = _tmpContentParts,
                        type = _tmpType,
                        from = _tmpFrom,
                        time = _tmpTime,
                        files = _tmpFiles,
                        department = _tmpDepartment,
                        article = _tmpArticle,
                        botAnswer = _tmpBotAnswer,
                        timeMilliseconds = _tmpTimeMilliseconds,
                        agentId = _tmpAgentId,
                        chatId = _tmpChatId,
                        flagCreateChat = _tmpFlagCreateChat,
                        flagBotAnswer = _tmpFlagBotAnswer,
                        isBroadcastChat = _tmpIsBroadcastChat,
                        isPrivate = _tmpIsPrivate,
                        customerId = _tmpCustomerId
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        3 -> {
            val _connection = p1 as SQLiteConnection
            // The WHERE clause matches on cid alone, so every outgoing message with that cid is
            // removed, not only the newest one that kind 2 returns.
            val _sql: String = "DELETE FROM DMessageOutModel WHERE cid = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, key)
                // For a DELETE, step executes the statement; its Boolean result is ignored because
                // no rows are produced.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // Returning Unit keeps invoke's when an expression with a value on every branch, so
            // this kind yields Unit rather than a row or null.
            Unit
        }

        else -> (p1 as MessageModel).cid == key
    }
}
