/*
 * Implements a single-argument function whose behavior is fixed at construction by feeds, while
 * callerId is the key every mode matches against. Mode 0 takes a knowledge-base block and reports
 * whether it is the last block of the keyed section. The other modes take an open SQLite
 * connection and each prepares one statement filtered by the key. Each binds the key, maps rows
 * into draft or outgoing-message models and closes the statement before handing back the result.
 * The caller must pass an argument of the type the mode expects, since each branch casts it
 * unchecked, and must cast the untyped result back to a Boolean, a nullable draft, a nullable
 * message or a list of messages.
 */
package app.mapping

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel
import com.synevik.library.ui.models.knowledge_base.CategoryDetailBlock

/**
 * Function selected by [feeds]: category block match, Room draft and message queries,
 * all using [callerId].
 */
class ChatQueryFunction(
    val callerId: Int,
    val feeds: Int
) : Function1<Any?, Any?> {
    /**
     * Dispatch looks only at feeds, and the argument is not inspected before the cast. A wrong
     * pairing, such as feeds 1 with a CategoryDetailBlock, fails with an exception at the cast
     * instead of returning null.
     */
    override fun invoke(it: Any?): Any? {
        // Every branch ends in its own return, so control never falls past this when.
        when (feeds) {
            0 -> {
                // The cast throws if the argument is null or of another type, so this mode has no
                // null result.
                val block = it as CategoryDetailBlock
                // Both conditions must hold. A block whose sectionId equals callerId but whose
                // isLast is false gives false, and only a matching section together with isLast
                // true gives true. The Boolean is boxed to satisfy the Any? return type.
                return block.sectionId == callerId && block.isLast
            }

            1 -> {
                // The connection is borrowed: this branch closes only the statement it prepares,
                // never the connection.
                val connection = it as SQLiteConnection
                // The chat id is bound as a parameter, not concatenated into the SQL. LIMIT 1
                // reads at most one draft even if several rows share the chat id, and with no
                // ORDER BY, SQLite decides which row that is.
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM DDraftMessage WHERE chatId = ? LIMIT 1")
                // The try/finally closes the statement on every exit: the normal return, a missing
                // column, or a failure while reading values.
                try {
                    var _argIndex = 1
                    // Placeholder indexes start at 1, so index 1 fills the single question mark; a
                    // callerId of 42 is widened to 42L before binding.
                    _stmt.bindLong(_argIndex, callerId.toLong())
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // does not depend on the table's column order. A column missing from the
                    // result makes getColumnIndexOrThrow throw, and the statement is still closed
                    // by the finally block.
                    val _cursorIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                    val _cursorIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _result: DDraftMessage?
                    if (_stmt.step()) {
                        val _tmpChatId: Int
                        // The integer column is read as a Long and narrowed to Int to fit the
                        // model's chat id field.
                        _tmpChatId = _stmt.getLong(_cursorIndexOfChatId).toInt()
                        val _tmpText: String?
                        if (_stmt.isNull(_cursorIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_cursorIndexOfText)
                        }
                        val _tmpTimestamp: Long
                        // timestamp is read as a plain Long with no null check.
                        _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                        // The constructor takes text first, then chat id, then timestamp, which is
                        // not the order the columns were resolved in, so the arguments must follow
                        // the constructor rather than the query.
                        _result =
                            DDraftMessage(
                                _tmpText,
                                _tmpChatId,
                                _tmpTimestamp
                            )
                    } else {
                        // With no matching row the branch returns null instead of throwing, so
                        // callers must handle a missing draft.
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing runs after the model has been built from values already read out of
                    // the row.
                    _stmt.close()
                }
            }

            // Runs the same query, binding and mapping as mode 1, so both modes give the same
            // nullable draft for a given callerId and database state.
            2 -> {
                val connection = it as SQLiteConnection
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM DDraftMessage WHERE chatId = ? LIMIT 1")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, callerId.toLong())
                    val _cursorIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                    val _cursorIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                    val _result: DDraftMessage?
                    if (_stmt.step()) {
                        val _tmpChatId: Int
                        _tmpChatId = _stmt.getLong(_cursorIndexOfChatId).toInt()
                        val _tmpText: String?
                        if (_stmt.isNull(_cursorIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_cursorIndexOfText)
                        }
                        val _tmpTimestamp: Long
                        _tmpTimestamp = _stmt.getLong(_cursorIndexOfTimestamp)
                        _result =
                            DDraftMessage(
                                _tmpText,
                                _tmpChatId,
                                _tmpTimestamp
                            )
                    } else {
                        // As in mode 1, no row for the chat yields null.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            // Reads only the newest outgoing message of the chat.
            3 -> {
                val connection = it as SQLiteConnection
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM DMessageOutModel WHERE chatId = ? ORDER BY timeMilliseconds DESC LIMIT 1")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, callerId.toLong())
                    // The "id" column feeds the model's mId value. All nineteen columns are
                    // resolved before any row is read, so one missing name throws before mapping
                    // starts.
                    val _cursorIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
                    val _cursorIndexOfMId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfEmailSubject: Int =
                        getColumnIndexOrThrow(_stmt, "emailSubject")
                    val _cursorIndexOfContentParts: Int =
                        getColumnIndexOrThrow(_stmt, "contentParts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    // The name is only matched against the columns of the SELECT * result, so it
                    // needs no quoting here.
                    val _cursorIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                    val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _cursorIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                    val _cursorIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
                    val _cursorIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
                    val _cursorIndexOfBotAnswer: Int = getColumnIndexOrThrow(_stmt, "botAnswer")
                    val _cursorIndexOfTimeMilliseconds: Int =
                        getColumnIndexOrThrow(_stmt, "timeMilliseconds")
                    val _cursorIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agentId")
                    val _cursorIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                    val _cursorIndexOfFlagCreateChat: Int =
                        getColumnIndexOrThrow(_stmt, "flagCreateChat")
                    val _cursorIndexOfFlagBotAnswer: Int =
                        getColumnIndexOrThrow(_stmt, "flagBotAnswer")
                    val _cursorIndexOfIsBroadcastChat: Int =
                        getColumnIndexOrThrow(_stmt, "isBroadcastChat")
                    val _cursorIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
                    val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
                    val _result: DMessageOutModel?
                    if (_stmt.step()) {
                        val _tmpCid: String
                        // cid, contentParts, type, from and time are declared non-null here and
                        // read with getText without a null check. emailSubject, files, department,
                        // article and botAnswer get explicit NULL checks.
                        _tmpCid = _stmt.getText(_cursorIndexOfCid)
                        val _tmpMId: Int
                        _tmpMId = _stmt.getLong(_cursorIndexOfMId).toInt()
                        val _tmpEmailSubject: String?
                        if (_stmt.isNull(_cursorIndexOfEmailSubject)) {
                            _tmpEmailSubject = null
                        } else {
                            _tmpEmailSubject = _stmt.getText(_cursorIndexOfEmailSubject)
                        }
                        val _tmpContentParts: String
                        _tmpContentParts = _stmt.getText(_cursorIndexOfContentParts)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_cursorIndexOfType)
                        val _tmpFrom: String
                        _tmpFrom = _stmt.getText(_cursorIndexOfFrom)
                        val _tmpTime: String
                        _tmpTime = _stmt.getText(_cursorIndexOfTime)
                        val _tmpFiles: String?
                        if (_stmt.isNull(_cursorIndexOfFiles)) {
                            _tmpFiles = null
                        } else {
                            _tmpFiles = _stmt.getText(_cursorIndexOfFiles)
                        }
                        val _tmpDepartment: String?
                        if (_stmt.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null
                        } else {
                            _tmpDepartment = _stmt.getText(_cursorIndexOfDepartment)
                        }
                        val _tmpArticle: String?
                        if (_stmt.isNull(_cursorIndexOfArticle)) {
                            _tmpArticle = null
                        } else {
                            _tmpArticle = _stmt.getText(_cursorIndexOfArticle)
                        }
                        val _tmpBotAnswer: String?
                        if (_stmt.isNull(_cursorIndexOfBotAnswer)) {
                            _tmpBotAnswer = null
                        } else {
                            _tmpBotAnswer = _stmt.getText(_cursorIndexOfBotAnswer)
                        }
                        val _tmpTimeMilliseconds: Long
                        // The same column that orders the query is copied into the model, so the
                        // returned row carries its own sort key.
                        _tmpTimeMilliseconds = _stmt.getLong(_cursorIndexOfTimeMilliseconds)
                        val _tmpAgentId: Int
                        _tmpAgentId = _stmt.getLong(_cursorIndexOfAgentId).toInt()
                        val _tmpChatId: Int
                        _tmpChatId = _stmt.getLong(_cursorIndexOfChatId).toInt()
                        val _tmpFlagCreateChat: Boolean
                        // SQLite stores these flags as integers, and any non-zero value maps to
                        // true: 1 gives true and 0 gives false.
                        _tmpFlagCreateChat =
                            _stmt.getLong(_cursorIndexOfFlagCreateChat).toInt() != 0
                        val _tmpFlagBotAnswer: Boolean
                        _tmpFlagBotAnswer = _stmt.getLong(_cursorIndexOfFlagBotAnswer).toInt() != 0
                        val _tmpIsBroadcastChat: Boolean
                        _tmpIsBroadcastChat =
                            _stmt.getLong(_cursorIndexOfIsBroadcastChat).toInt() != 0
                        val _tmpIsPrivate: Boolean
                        _tmpIsPrivate = _stmt.getLong(_cursorIndexOfIsPrivate).toInt() != 0
                        val _tmpCustomerId: Int?
                        if (_stmt.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null
                        } else {
                            _tmpCustomerId = _stmt.getLong(_cursorIndexOfCustomerId).toInt()
                        }
                        // Arguments follow the model's parameter order. Several neighbours share a
                        // type, such as the String fields and the four Booleans, so swapping two
                        // of them would still compile but would put values in the wrong fields.
                        _result =
                            DMessageOutModel(
                                _tmpCid,
                                _tmpMId,
                                _tmpEmailSubject,
                                _tmpContentParts,
                                _tmpType,
                                _tmpFrom,
                                _tmpTime,
                                _tmpFiles,
                                _tmpDepartment,
                                _tmpArticle,
                                _tmpBotAnswer,
                                _tmpTimeMilliseconds,
                                _tmpAgentId,
                                _tmpChatId,
                                _tmpFlagCreateChat,
                                _tmpFlagBotAnswer,
                                _tmpIsBroadcastChat,
                                _tmpIsPrivate,
                                _tmpCustomerId
                            )
                    } else {
                        // No outgoing message for the chat gives null, matching the draft modes.
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed whether the row mapped or any read threw.
                    _stmt.close()
                }
            }

            else -> {
                // Handles every feeds value other than 0 to 3, including negatives, and returns
                // all outgoing messages of the chat instead of one.
                val connection = it as SQLiteConnection
                val _stmt: SQLiteStatement =
                    connection.prepare("SELECT * FROM DMessageOutModel WHERE chatId = ? ORDER BY timeMilliseconds DESC")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, callerId.toLong())
                    val _cursorIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
                    val _cursorIndexOfMId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfEmailSubject: Int =
                        getColumnIndexOrThrow(_stmt, "emailSubject")
                    val _cursorIndexOfContentParts: Int =
                        getColumnIndexOrThrow(_stmt, "contentParts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _cursorIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                    val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _cursorIndexOfFiles: Int = getColumnIndexOrThrow(_stmt, "files")
                    val _cursorIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
                    val _cursorIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
                    val _cursorIndexOfBotAnswer: Int = getColumnIndexOrThrow(_stmt, "botAnswer")
                    val _cursorIndexOfTimeMilliseconds: Int =
                        getColumnIndexOrThrow(_stmt, "timeMilliseconds")
                    val _cursorIndexOfAgentId: Int = getColumnIndexOrThrow(_stmt, "agentId")
                    val _cursorIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chatId")
                    val _cursorIndexOfFlagCreateChat: Int =
                        getColumnIndexOrThrow(_stmt, "flagCreateChat")
                    val _cursorIndexOfFlagBotAnswer: Int =
                        getColumnIndexOrThrow(_stmt, "flagBotAnswer")
                    val _cursorIndexOfIsBroadcastChat: Int =
                        getColumnIndexOrThrow(_stmt, "isBroadcastChat")
                    val _cursorIndexOfIsPrivate: Int = getColumnIndexOrThrow(_stmt, "isPrivate")
                    val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customerId")
                    // The list starts empty, so a chat with no messages returns an empty list,
                    // never null, unlike the single-row modes.
                    val _result: MutableList<DMessageOutModel> = ArrayList<DMessageOutModel>()
                    // step is called until it returns false, and each pass maps one row. Rows at
                    // 3000, 2000 and 1000 ms are added in that order.
                    while (_stmt.step()) {
                        // The per-row mapping repeats mode 3 field for field, so a change to the
                        // message columns has to be made in both branches.
                        val _item: DMessageOutModel
                        val _tmpCid: String
                        _tmpCid = _stmt.getText(_cursorIndexOfCid)
                        val _tmpMId: Int
                        _tmpMId = _stmt.getLong(_cursorIndexOfMId).toInt()
                        val _tmpEmailSubject: String?
                        if (_stmt.isNull(_cursorIndexOfEmailSubject)) {
                            _tmpEmailSubject = null
                        } else {
                            _tmpEmailSubject = _stmt.getText(_cursorIndexOfEmailSubject)
                        }
                        val _tmpContentParts: String
                        _tmpContentParts = _stmt.getText(_cursorIndexOfContentParts)
                        val _tmpType: String
                        _tmpType = _stmt.getText(_cursorIndexOfType)
                        val _tmpFrom: String
                        _tmpFrom = _stmt.getText(_cursorIndexOfFrom)
                        val _tmpTime: String
                        _tmpTime = _stmt.getText(_cursorIndexOfTime)
                        val _tmpFiles: String?
                        if (_stmt.isNull(_cursorIndexOfFiles)) {
                            _tmpFiles = null
                        } else {
                            _tmpFiles = _stmt.getText(_cursorIndexOfFiles)
                        }
                        val _tmpDepartment: String?
                        if (_stmt.isNull(_cursorIndexOfDepartment)) {
                            _tmpDepartment = null
                        } else {
                            _tmpDepartment = _stmt.getText(_cursorIndexOfDepartment)
                        }
                        val _tmpArticle: String?
                        if (_stmt.isNull(_cursorIndexOfArticle)) {
                            _tmpArticle = null
                        } else {
                            _tmpArticle = _stmt.getText(_cursorIndexOfArticle)
                        }
                        val _tmpBotAnswer: String?
                        if (_stmt.isNull(_cursorIndexOfBotAnswer)) {
                            _tmpBotAnswer = null
                        } else {
                            _tmpBotAnswer = _stmt.getText(_cursorIndexOfBotAnswer)
                        }
                        val _tmpTimeMilliseconds: Long
                        _tmpTimeMilliseconds = _stmt.getLong(_cursorIndexOfTimeMilliseconds)
                        val _tmpAgentId: Int
                        _tmpAgentId = _stmt.getLong(_cursorIndexOfAgentId).toInt()
                        val _tmpChatId: Int
                        _tmpChatId = _stmt.getLong(_cursorIndexOfChatId).toInt()
                        val _tmpFlagCreateChat: Boolean
                        // Integer flags become Booleans by the same non-zero rule as in mode 3.
                        _tmpFlagCreateChat =
                            _stmt.getLong(_cursorIndexOfFlagCreateChat).toInt() != 0
                        val _tmpFlagBotAnswer: Boolean
                        _tmpFlagBotAnswer = _stmt.getLong(_cursorIndexOfFlagBotAnswer).toInt() != 0
                        val _tmpIsBroadcastChat: Boolean
                        _tmpIsBroadcastChat =
                            _stmt.getLong(_cursorIndexOfIsBroadcastChat).toInt() != 0
                        val _tmpIsPrivate: Boolean
                        _tmpIsPrivate = _stmt.getLong(_cursorIndexOfIsPrivate).toInt() != 0
                        val _tmpCustomerId: Int?
                        if (_stmt.isNull(_cursorIndexOfCustomerId)) {
                            _tmpCustomerId = null
                        } else {
                            _tmpCustomerId = _stmt.getLong(_cursorIndexOfCustomerId).toInt()
                        }
                        _item =
                            DMessageOutModel(
                                _tmpCid,
                                _tmpMId,
                                _tmpEmailSubject,
                                _tmpContentParts,
                                _tmpType,
                                _tmpFrom,
                                _tmpTime,
                                _tmpFiles,
                                _tmpDepartment,
                                _tmpArticle,
                                _tmpBotAnswer,
                                _tmpTimeMilliseconds,
                                _tmpAgentId,
                                _tmpChatId,
                                _tmpFlagCreateChat,
                                _tmpFlagBotAnswer,
                                _tmpIsBroadcastChat,
                                _tmpIsPrivate,
                                _tmpCustomerId
                            )
                        // Each model is appended after its row is fully read, so the list order
                        // follows the query's descending time order.
                        _result.add(_item)
                    }
                    // The MutableList is returned typed as Any?, and the caller must cast it back
                    // to a list of messages.
                    return _result
                } finally {
                    // The statement is closed after the loop ends or after any failed row read,
                    // leaving the already-built models intact.
                    _stmt.close()
                }
            }

        }
    }
}
