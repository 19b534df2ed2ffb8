/*
 * Adapts one draft message and an operation code into a function over an open SQLite connection,
 * which a caller hands to a helper that supplies the connection. The class opens, commits and
 * closes nothing itself.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.sqlite.SQLiteConnection
import com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage

internal class DraftMessageWriter(
  public val dao: DraftMessagesDao_Impl,
  public val draftMessage: DDraftMessage,
  public val operationType: Int,
) : (SQLiteConnection) -> Unit {
  // 0 writes through the insert adapter, any other value through the delete adapter
  public override operator fun invoke(_connection: SQLiteConnection) {
    when (operationType) {
      0 -> {
        dao.insertAdapter.insert(_connection, draftMessage)
        return
      }
      else -> {
        dao.deleteAdapter.handle(_connection, draftMessage)
        return
      }
    }
  }
}
