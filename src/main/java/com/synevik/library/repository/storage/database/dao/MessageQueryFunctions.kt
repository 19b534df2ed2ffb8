/*
 * Reads and writes the DMessageOutModel table over a raw SQLiteConnection. readMessageOutModels
 * resolves the column indexes, then steps through the rows and builds one model per row. The query
 * classes pick their SQL from a kind code and run it through the private use helper, which
 * prepares, binds, reads and closes the statement. They map the rows with readMessageOutModels.
 * MessageOutModelWriter instead hands the model to the insert or delete adapter held by
 * MessagesDao_Impl. Each class is a function of a connection, so the caller supplies the
 * connection it runs on.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

/** The rows of [statement] as outgoing messages. */
internal fun readMessageOutModels(statement: SQLiteStatement): List<DMessageOutModel> {
  // Each column index is looked up by name once, before the loop, and getColumnIndexOrThrow throws
  // when a column is absent. Every query below uses SELECT *, so all of these columns are present.
  val cid = getColumnIndexOrThrow(statement, "cid")
  val id = getColumnIndexOrThrow(statement, "id")
  val emailSubject = getColumnIndexOrThrow(statement, "emailSubject")
  val contentParts = getColumnIndexOrThrow(statement, "contentParts")
  val type = getColumnIndexOrThrow(statement, "type")
  val from = getColumnIndexOrThrow(statement, "from")
  val time = getColumnIndexOrThrow(statement, "time")
  val files = getColumnIndexOrThrow(statement, "files")
  val department = getColumnIndexOrThrow(statement, "department")
  val article = getColumnIndexOrThrow(statement, "article")
  val botAnswer = getColumnIndexOrThrow(statement, "botAnswer")
  val timeMilliseconds = getColumnIndexOrThrow(statement, "timeMilliseconds")
  val agentId = getColumnIndexOrThrow(statement, "agentId")
  val chatId = getColumnIndexOrThrow(statement, "chatId")
  val flagCreateChat = getColumnIndexOrThrow(statement, "flagCreateChat")
  val flagBotAnswer = getColumnIndexOrThrow(statement, "flagBotAnswer")
  val isBroadcastChat = getColumnIndexOrThrow(statement, "isBroadcastChat")
  val isPrivate = getColumnIndexOrThrow(statement, "isPrivate")
  val customerId = getColumnIndexOrThrow(statement, "customerId")
  // Reads the nullable text columns; the other text columns are read with getText directly.
  fun text(index: Int): String? = if (statement.isNull(index)) null else statement.getText(index)
  val result = ArrayList<DMessageOutModel>()
  // step() moves to the next row and returns false after the last one, so an empty result gives an
  // empty list.
  while (statement.step()) {
    // Integer columns come back as Long and are narrowed to Int. The four flags are stored as
    // integers, where any nonzero value is true, for example 1 gives true and 0 gives false.
    // customerId stays null when its column is null.
    result.add(
      DMessageOutModel(
        statement.getText(cid),
        statement.getLong(id).toInt(),
        text(emailSubject),
        statement.getText(contentParts),
        statement.getText(type),
        statement.getText(from),
        statement.getText(time),
        text(files),
        text(department),
        text(article),
        text(botAnswer),
        statement.getLong(timeMilliseconds),
        statement.getLong(agentId).toInt(),
        statement.getLong(chatId).toInt(),
        statement.getLong(flagCreateChat).toInt() != 0,
        statement.getLong(flagBotAnswer).toInt() != 0,
        statement.getLong(isBroadcastChat).toInt() != 0,
        statement.getLong(isPrivate).toInt() != 0,
        if (statement.isNull(customerId)) null else statement.getLong(customerId).toInt()
      )
    )
  }
  return result
}

/**
 * Prepares sql and lets bind fill its ? parameters. It returns what read makes of the statement
 * and closes the statement in finally, even when bind or read throws, so read has to finish with
 * the statement before it returns.
 */
private fun <R> SQLiteConnection.use(sql: String, bind: (SQLiteStatement) -> Unit = {}, read: (SQLiteStatement) -> R): R {
  val statement = prepare(sql)
  try {
    bind(statement)
    return read(statement)
  } finally {
    statement.close()
  }
}

/** A message query without arguments: 0 a random message, 1 the messages of chats still to create, 2 expired messages deleted, 3 all deleted, 4 all. */
public class MessageQueryFunction(public val kind: Int) : (SQLiteConnection) -> Any? {
  /**
   * kind chooses the statement, and any value other than 0 to 3 falls through to selecting every
   * message. The selects return one model, null or a list, and the deletes return Unit, so the
   * Any? result has to be cast according to kind.
   */
  public override operator fun invoke(_connection: SQLiteConnection): Any? = when (kind) {
    // Ordering by RANDOM() with LIMIT 1 picks one arbitrary row, and firstOrNull gives null when
    // the table is empty.
    0 -> _connection.use("SELECT * FROM DMessageOutModel ORDER BY RANDOM() LIMIT 1") { readMessageOutModels(it).firstOrNull() }
    1 -> _connection.use("SELECT * FROM DMessageOutModel WHERE flagCreateChat = 1") { readMessageOutModels(it) }
    // The cutoff is now minus one day of 86400000 ms. At now = 100000000 the cutoff is 13600000,
    // and rows whose timeMilliseconds is below it are deleted. A single step() runs the DELETE.
    2 -> _connection.use("DELETE FROM DMessageOutModel WHERE timeMilliseconds < ?", { it.bindLong(1, System.currentTimeMillis() - EXPIRATION_MS) }) { it.step(); Unit }
    3 -> _connection.use("DELETE FROM DMessageOutModel") { it.step(); Unit }
    else -> _connection.use("SELECT * FROM DMessageOutModel") { readMessageOutModels(it) }
  }

  private companion object {
    /** Unsent messages older than this are dropped. */
    const val EXPIRATION_MS = 24 * 60 * 60 * 1000L
  }
}

/** A message lookup by an integer: 3 by id, 4 by chat id. */
public class IntArgQueryFunction(public val arg: Int, public val kind: Int) : (SQLiteConnection) -> DMessageOutModel? {
  public override operator fun invoke(_connection: SQLiteConnection): DMessageOutModel? {
    // kind 3 matches on id, and any other kind matches on chatId. Only these two literals are
    // interpolated into the SQL, while arg is bound as a parameter.
    val column = if (kind == 3) "id" else "chatId"
    // There is no ORDER BY, so when several rows match, which one LIMIT 1 returns depends on the
    // order SQLite yields them.
    return _connection.use("SELECT * FROM DMessageOutModel WHERE `$column` = ? LIMIT 1", { it.bindLong(1, arg.toLong()) }) {
      readMessageOutModels(it).firstOrNull()
    }
  }
}

/** A message lookup by a string: 2 by cid, 3 by its content. */
public class StringArgQueryFunction(public val arg: String, public val kind: Int) : (SQLiteConnection) -> DMessageOutModel? {
  public override operator fun invoke(_connection: SQLiteConnection): DMessageOutModel? {
    // kind 2 matches on cid, and any other kind compares the whole contentParts text for equality.
    val column = if (kind == 2) "cid" else "contentParts"
    return _connection.use("SELECT * FROM DMessageOutModel WHERE `$column` = ? LIMIT 1", { it.bindText(1, arg) }) {
      readMessageOutModels(it).firstOrNull()
    }
  }
}

/** Writes [model]: 0 inserts it (returning its row id), any other value deletes it. */
public class MessageOutModelWriter(
  public val dao: MessagesDao_Impl,
  public val model: DMessageOutModel,
  public val kind: Int,
) : (SQLiteConnection) -> Long {
  /**
   * kind 0 inserts the model and returns its new row id. Any other kind deletes it and returns, as
   * a Long, the row count that the adapter reports.
   */
  public override operator fun invoke(_connection: SQLiteConnection): Long = when (kind) {
    0 -> dao.__insertAdapterOfDMessageOutModel.insertAndReturnId(_connection, model)
    else -> dao.__deleteOrUpdateAdapterOfDMessageOutModel.handle(_connection, model).toLong()
  }
}
