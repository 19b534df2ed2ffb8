/*
 * Stores and reads DFile rows through Room, turning each DFile into SQL parameters and back. Reads
 * run on a read-only connection with no transaction and map at most one row. Inserts and updates
 * run in a write transaction through two adapters built once in init. Status crosses the table as
 * text: the adapters write status.value, and statusFromValue maps the text back when a row is
 * read. updateStatus wraps the interface's own body in a transaction rather than issuing SQL here.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.files.DFile

@Suppress("unchecked_cast")
public class FilesDao_Impl(
  public val database: RoomDatabase,
) : FilesDao {
  /**
   * Writes with INSERT OR REPLACE, so a DFile that clashes with a stored row on its key or a
   * unique column replaces that row instead of failing.
   */
  internal val fileInsertAdapter: EntityInsertAdapter<DFile>

  /**
   * Matches rows by uri. OR ABORT makes a constraint violation fail the statement, and a uri with
   * no stored row updates nothing.
   */
  internal val fileUpdateAdapter: EntityDeleteOrUpdateAdapter<DFile>
  init {
    this.fileInsertAdapter = object : EntityInsertAdapter<DFile>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DFile` (`uri`,`name`,`cdnName`,`size`,`url`,`type`,`status`) VALUES (?,?,?,?,?,?,?)"

      // Parameter indexes follow the column list in createQuery; reordering one without the other
      // writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: DFile) {
        statement.bindText(1, entity.uri)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.cdnName)
        statement.bindLong(4, entity.size.toLong())
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.status.value)
      }
    }
    this.fileUpdateAdapter = object : EntityDeleteOrUpdateAdapter<DFile>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DFile` SET `uri` = ?,`name` = ?,`cdnName` = ?,`size` = ?,`url` = ?,`type` = ?,`status` = ? WHERE `uri` = ?"

      // Indexes 1 to 7 fill SET in column order and 8 fills WHERE with the same entity.uri, so a
      // row's uri never changes here; only its other columns do.
      protected override fun bind(statement: SQLiteStatement, entity: DFile) {
        statement.bindText(1, entity.uri)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.cdnName)
        statement.bindLong(4, entity.size.toLong())
        statement.bindText(5, entity.url)
        statement.bindText(6, entity.type)
        statement.bindText(7, entity.status.value)
        statement.bindText(8, entity.uri)
      }
    }
  }

  public override suspend fun getFileByUrl(url: String): DFile? {
    val _sql: String = "SELECT * FROM DFile WHERE url = ? LIMIT 1"
    // The flags ask for a read-only connection without a transaction. LIMIT 1 without ORDER BY
    // means that when several rows share the url, which one comes back is not fixed.
    return performSuspending(database, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, url)
        // Indexes are looked up by name in the SELECT * result, so table column order does not
        // matter; a missing column throws before any row is read.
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
          // Throws NoSuchElementException if the stored text matches no DFile.Status value,
          // because statusFromValue uses first.
          _tmpStatus = statusFromValue(_stmt.getText(_columnIndexOfStatus))
          _result = DFile(_tmpUri, _tmpName, _tmpCdnName, _tmpSize, _tmpUrl, _tmpType, _tmpStatus)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or the status
        // mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getFile(uri: String): DFile? {
    val _sql: String = "SELECT * FROM DFile WHERE uri = ? LIMIT 1"
    // Same mapping as getFileByUrl, but filtered on uri, the column the update adapter matches on.
    return performSuspending(database, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uri)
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
          _tmpStatus = statusFromValue(_stmt.getText(_columnIndexOfStatus))
          _result = DFile(_tmpUri, _tmpName, _tmpCdnName, _tmpSize, _tmpUrl, _tmpType, _tmpStatus)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses a writable connection inside a transaction; the adapter's OR REPLACE decides what happens
   * to an existing row.
   */
  public override suspend fun insertFile(entity: DFile): Unit = performSuspending(database, false,
      true) { _connection: SQLiteConnection ->
    fileInsertAdapter.insert(_connection, entity)
  }

  /**
   * All entities are written in one transaction, so a failure partway rolls back the earlier rows
   * of the list; an empty list writes nothing.
   */
  public override suspend fun insertFiles(entities: List<DFile>): Unit = performSuspending(database,
      false, true) { _connection: SQLiteConnection ->
    fileInsertAdapter.insert(_connection, entities)
  }

  /**
   * The changed-row count that handle returns is dropped, so a DFile whose uri is not stored
   * passes without error.
   */
  public override suspend fun updateFile(entity: DFile): Unit = performSuspending(database, false,
      true) { _connection: SQLiteConnection ->
    fileUpdateAdapter.handle(_connection, entity)
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun updateStatus(uri: String, status: DFile.Status): Unit =
      performInTransactionSuspending(database) {
    // Any database calls in the default body share this transaction, so they commit or roll back
    // together.
    super@FilesDao_Impl.updateStatus(uri, status)
  }

  // Maps the stored column text back to its status
  private fun statusFromValue(value: String): DFile.Status =
      DFile.Status.values().first { it.value == value }

  public companion object
}
