/*
 * Creates, drops and checks the SQLite schema of a Room database that holds six tables: rating and
 * viewing history, agents, files, chat drafts and outgoing messages. Room calls createAllTables on
 * a fresh file, onPreMigrate and onPostMigrate around migrations, and onOpen on every open.
 * onValidateSchema compares the live tables against the expected layout. The identity hash written
 * into room_master_table is the same string as the first hash passed to the superclass, and Room
 * compares the two when it opens the database. The DDL in createAllTables and the Column lists in
 * onValidateSchema must describe the same tables, or validation fails on a freshly created
 * database.
 */
package com.synevik.library.repository.storage.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The constructor arguments follow Room's RoomOpenDelegate order: the schema version (4), the
 * identity hash and the legacy identity hash. The held database is used only in onOpen, to start
 * its invalidation tracker.
 */
class HcSdkDatabaseOpenDelegate(
  private val database: HcSdkDatabase_Impl,
) : RoomOpenDelegate(4, "aca590f83ad121a5a93d1d991f10d705", "3750cacf3faab60252579886150eb42f") {
  /**
   * Runs each CREATE with IF NOT EXISTS, so calling it on a database that already has some of
   * these tables creates only the missing ones.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // The id is a plain INTEGER primary key without AUTOINCREMENT, so inserted rows must supply
    // their own id or SQLite assigns a rowid.
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `DRatingHistory` (`id` INTEGER NOT NULL, `article` INTEGER NOT NULL, `type` INTEGER NOT NULL, `customer` INTEGER NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`id`))
        """.trimIndent())
    // This is the only table here whose key is AUTOINCREMENT, so SQLite never reuses an id, even
    // after rows are deleted.
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `DViewingHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article` INTEGER NOT NULL, `customer` INTEGER NOT NULL, `locale` TEXT NOT NULL)
        """.trimIndent())
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `DAgent` (`id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `role` TEXT NOT NULL, `fullName` TEXT NOT NULL, `locale` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))
        """.trimIndent())
    // Files are keyed by their text uri, so a second row with the same uri conflicts with the
    // first.
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `DFile` (`uri` TEXT NOT NULL, `name` TEXT NOT NULL, `cdnName` TEXT NOT NULL, `size` INTEGER NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`uri`))
        """.trimIndent())
    // chatId is the key, which allows at most one draft row per chat; text is the only nullable
    // column.
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `DDraftMessage` (`chatId` INTEGER NOT NULL, `text` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`chatId`))
        """.trimIndent())
    // The column from is quoted because FROM is an SQL keyword, and cid is the text key while id
    // is an ordinary NOT NULL integer. Six columns here are nullable, from emailSubject through
    // botAnswer plus customerId.
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS `DMessageOutModel` (`cid` TEXT NOT NULL, `id` INTEGER NOT NULL, `emailSubject` TEXT, `contentParts` TEXT NOT NULL, `type` TEXT NOT NULL, `from` TEXT NOT NULL, `time` TEXT NOT NULL, `files` TEXT, `department` TEXT, `article` TEXT, `botAnswer` TEXT, `timeMilliseconds` INTEGER NOT NULL, `agentId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `flagCreateChat` INTEGER NOT NULL, `flagBotAnswer` INTEGER NOT NULL, `isBroadcastChat` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `customerId` INTEGER, PRIMARY KEY(`cid`))
        """.trimIndent())
    // Room keeps its bookkeeping table separate from the entity tables, and dropAllTables leaves
    // it in place.
    connection.execSQL("""
        CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)
        """.trimIndent())
    // The row uses the fixed id 42. INSERT OR REPLACE overwrites the single row when this runs
    // again, instead of adding a second one.
    connection.execSQL("""
        INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aca590f83ad121a5a93d1d991f10d705')
        """.trimIndent())
  }

  /**
   * Drops only the six entity tables, in the same order they are created. No table has foreign
   * keys, so the order cannot trip a constraint.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `DRatingHistory`")
    connection.execSQL("DROP TABLE IF EXISTS `DViewingHistory`")
    connection.execSQL("DROP TABLE IF EXISTS `DAgent`")
    connection.execSQL("DROP TABLE IF EXISTS `DFile`")
    connection.execSQL("DROP TABLE IF EXISTS `DDraftMessage`")
    connection.execSQL("DROP TABLE IF EXISTS `DMessageOutModel`")
  }

  /**
   * No extra setup runs after the tables are first created.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Must run on every open so Room can watch these tables and tell observers of their queries that
   * the data changed.
   */
  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Removes Room's FTS sync triggers before a migration runs. createAllTables defines no FTS
   * tables, so it creates no such triggers.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * Builds the expected TableInfo for each table in creation order, reads the real one from the
   * connection and returns on the first mismatch. The failure message names the table and the
   * entity class and prints both the expected and found layouts. Success is returned only after
   * all six tables match.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsDRatingHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The Column arguments are name, declared type, not-null flag, primary key position (1 for the
    // key column, 0 otherwise), default value and origin. id is therefore NOT NULL and the first
    // and only key column.
    _columnsDRatingHistory.put("id", Column("id", "INTEGER", true, 1, null, 1))
    _columnsDRatingHistory.put("article", Column("article", "INTEGER", true, 0, null, 1))
    _columnsDRatingHistory.put("type", Column("type", "INTEGER", true, 0, null, 1))
    _columnsDRatingHistory.put("customer", Column("customer", "INTEGER", true, 0, null, 1))
    _columnsDRatingHistory.put("locale", Column("locale", "TEXT", true, 0, null, 1))
    // Foreign keys and indices are left empty because the DDL above declares neither.
    val _foreignKeysDRatingHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDRatingHistory: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDRatingHistory: TableInfo = TableInfo("DRatingHistory", _columnsDRatingHistory, _foreignKeysDRatingHistory, _indicesDRatingHistory)
    val _existingDRatingHistory: TableInfo = read(connection, "DRatingHistory")
    // equals compares the table name, columns, foreign keys and indices. Any extra, missing or
    // retyped column on disk makes this branch return false.
    if (!_infoDRatingHistory.equals(_existingDRatingHistory)) {
      return ValidationResult(false,
          "DRatingHistory(com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory).\n Expected:\n${_infoDRatingHistory}\n Found:\n${_existingDRatingHistory}")
    }
    val _columnsDViewingHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The expected column records only name, type, nullability and key position, so AUTOINCREMENT
    // in the DDL does not appear here.
    _columnsDViewingHistory.put("id", Column("id", "INTEGER", true, 1, null, 1))
    _columnsDViewingHistory.put("article", Column("article", "INTEGER", true, 0, null, 1))
    _columnsDViewingHistory.put("customer", Column("customer", "INTEGER", true, 0, null, 1))
    _columnsDViewingHistory.put("locale", Column("locale", "TEXT", true, 0, null, 1))
    val _foreignKeysDViewingHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDViewingHistory: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDViewingHistory: TableInfo = TableInfo("DViewingHistory", _columnsDViewingHistory, _foreignKeysDViewingHistory, _indicesDViewingHistory)
    val _existingDViewingHistory: TableInfo = read(connection, "DViewingHistory")
    if (!_infoDViewingHistory.equals(_existingDViewingHistory)) {
      return ValidationResult(false,
          "DViewingHistory(com.synevik.library.repository.storage.database.models.kb.viewers.DViewingHistory).\n Expected:\n${_infoDViewingHistory}\n Found:\n${_existingDViewingHistory}")
    }
    val _columnsDAgent: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsDAgent.put("id", Column("id", "INTEGER", true, 1, null, 1))
    _columnsDAgent.put("avatar", Column("avatar", "TEXT", true, 0, null, 1))
    _columnsDAgent.put("role", Column("role", "TEXT", true, 0, null, 1))
    _columnsDAgent.put("fullName", Column("fullName", "TEXT", true, 0, null, 1))
    _columnsDAgent.put("locale", Column("locale", "TEXT", true, 0, null, 1))
    _columnsDAgent.put("isOnline", Column("isOnline", "INTEGER", true, 0, null, 1))
    _columnsDAgent.put("isDisabled", Column("isDisabled", "INTEGER", true, 0, null, 1))
    _columnsDAgent.put("isVisible", Column("isVisible", "INTEGER", true, 0, null, 1))
    val _foreignKeysDAgent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDAgent: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDAgent: TableInfo = TableInfo("DAgent", _columnsDAgent, _foreignKeysDAgent, _indicesDAgent)
    val _existingDAgent: TableInfo = read(connection, "DAgent")
    if (!_infoDAgent.equals(_existingDAgent)) {
      return ValidationResult(false,
          "DAgent(com.synevik.library.repository.storage.database.models.chat.agents.DAgent).\n Expected:\n${_infoDAgent}\n Found:\n${_existingDAgent}")
    }
    val _columnsDFile: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // uri is TEXT with key position 1, matching PRIMARY KEY(`uri`) in the DDL.
    _columnsDFile.put("uri", Column("uri", "TEXT", true, 1, null, 1))
    _columnsDFile.put("name", Column("name", "TEXT", true, 0, null, 1))
    _columnsDFile.put("cdnName", Column("cdnName", "TEXT", true, 0, null, 1))
    _columnsDFile.put("size", Column("size", "INTEGER", true, 0, null, 1))
    _columnsDFile.put("url", Column("url", "TEXT", true, 0, null, 1))
    _columnsDFile.put("type", Column("type", "TEXT", true, 0, null, 1))
    _columnsDFile.put("status", Column("status", "TEXT", true, 0, null, 1))
    val _foreignKeysDFile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDFile: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDFile: TableInfo = TableInfo("DFile", _columnsDFile, _foreignKeysDFile, _indicesDFile)
    val _existingDFile: TableInfo = read(connection, "DFile")
    if (!_infoDFile.equals(_existingDFile)) {
      return ValidationResult(false,
          "DFile(com.synevik.library.repository.storage.database.models.chat.files.DFile).\n Expected:\n${_infoDFile}\n Found:\n${_existingDFile}")
    }
    val _columnsDDraftMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsDDraftMessage.put("chatId", Column("chatId", "INTEGER", true, 1, null, 1))
    // text is the only column in this table with notNull set to false, matching the DDL where text
    // has no NOT NULL.
    _columnsDDraftMessage.put("text", Column("text", "TEXT", false, 0, null, 1))
    _columnsDDraftMessage.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, 1))
    val _foreignKeysDDraftMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDDraftMessage: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDDraftMessage: TableInfo = TableInfo("DDraftMessage", _columnsDDraftMessage, _foreignKeysDDraftMessage, _indicesDDraftMessage)
    val _existingDDraftMessage: TableInfo = read(connection, "DDraftMessage")
    if (!_infoDDraftMessage.equals(_existingDDraftMessage)) {
      return ValidationResult(false,
          "DDraftMessage(com.synevik.library.repository.storage.database.models.chat.draft.DDraftMessage).\n Expected:\n${_infoDDraftMessage}\n Found:\n${_existingDDraftMessage}")
    }
    val _columnsDMessageOutModel: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // cid carries key position 1, while id below has position 0 even though it is named id.
    _columnsDMessageOutModel.put("cid", Column("cid", "TEXT", true, 1, null, 1))
    _columnsDMessageOutModel.put("id", Column("id", "INTEGER", true, 0, null, 1))
    // The false flags on emailSubject, files, department, article and botAnswer mirror the
    // nullable columns in the DDL.
    _columnsDMessageOutModel.put("emailSubject", Column("emailSubject", "TEXT", false, 0, null, 1))
    _columnsDMessageOutModel.put("contentParts", Column("contentParts", "TEXT", true, 0, null, 1))
    _columnsDMessageOutModel.put("type", Column("type", "TEXT", true, 0, null, 1))
    _columnsDMessageOutModel.put("from", Column("from", "TEXT", true, 0, null, 1))
    _columnsDMessageOutModel.put("time", Column("time", "TEXT", true, 0, null, 1))
    _columnsDMessageOutModel.put("files", Column("files", "TEXT", false, 0, null, 1))
    _columnsDMessageOutModel.put("department", Column("department", "TEXT", false, 0, null, 1))
    _columnsDMessageOutModel.put("article", Column("article", "TEXT", false, 0, null, 1))
    _columnsDMessageOutModel.put("botAnswer", Column("botAnswer", "TEXT", false, 0, null, 1))
    _columnsDMessageOutModel.put("timeMilliseconds", Column("timeMilliseconds", "INTEGER", true, 0, null, 1))
    _columnsDMessageOutModel.put("agentId", Column("agentId", "INTEGER", true, 0, null, 1))
    _columnsDMessageOutModel.put("chatId", Column("chatId", "INTEGER", true, 0, null, 1))
    _columnsDMessageOutModel.put("flagCreateChat", Column("flagCreateChat", "INTEGER", true, 0, null, 1))
    _columnsDMessageOutModel.put("flagBotAnswer", Column("flagBotAnswer", "INTEGER", true, 0, null, 1))
    _columnsDMessageOutModel.put("isBroadcastChat", Column("isBroadcastChat", "INTEGER", true, 0, null, 1))
    _columnsDMessageOutModel.put("isPrivate", Column("isPrivate", "INTEGER", true, 0, null, 1))
    // customerId is the last column and is nullable, unlike agentId and chatId, which are NOT
    // NULL.
    _columnsDMessageOutModel.put("customerId", Column("customerId", "INTEGER", false, 0, null, 1))
    val _foreignKeysDMessageOutModel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDMessageOutModel: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDMessageOutModel: TableInfo = TableInfo("DMessageOutModel", _columnsDMessageOutModel, _foreignKeysDMessageOutModel, _indicesDMessageOutModel)
    val _existingDMessageOutModel: TableInfo = read(connection, "DMessageOutModel")
    if (!_infoDMessageOutModel.equals(_existingDMessageOutModel)) {
      return ValidationResult(false,
          "DMessageOutModel(com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel).\n Expected:\n${_infoDMessageOutModel}\n Found:\n${_existingDMessageOutModel}")
    }
    // Returned only when none of the six early returns fired. The null message means there is
    // nothing to report.
    return ValidationResult(true, null)
  }
}
