/*
 * Implements HcSdkDatabase as Room's generated subclass. DAO implementations are created lazily
 * and reused. The open delegate is given this instance. The invalidation tracker watches all six
 * tables so observers learn of writes. clearAllTables empties those same tables. No auto
 * migrations or provided type converters are declared, so only hand-written migrations change the
 * schema.
 */
package com.synevik.library.repository.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import com.synevik.library.repository.storage.database.dao.AgentsDao
import com.synevik.library.repository.storage.database.dao.AgentsDao_Impl
import com.synevik.library.repository.storage.database.dao.DraftMessagesDao
import com.synevik.library.repository.storage.database.dao.DraftMessagesDao_Impl
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.database.dao.FilesDao_Impl
import com.synevik.library.repository.storage.database.dao.KbDao
import com.synevik.library.repository.storage.database.dao.KbDao_Impl
import com.synevik.library.repository.storage.database.dao.MessagesDao
import com.synevik.library.repository.storage.database.dao.MessagesDao_Impl

import kotlin.reflect.KClass

class HcSdkDatabase_Impl : HcSdkDatabase() {
  /**
   * Each DAO is built on first request and kept. The default lazy mode creates it at most once,
   * even when threads race.
   */
  private val kbDao: Lazy<KbDao> = lazy { KbDao_Impl(this) }

  private val agentsDao: Lazy<AgentsDao> = lazy { AgentsDao_Impl(this) }

  private val draftMessagesDao: Lazy<DraftMessagesDao> = lazy { DraftMessagesDao_Impl(this) }

  private val filesDao: Lazy<FilesDao> = lazy { FilesDao_Impl(this) }

  private val messagesDao: Lazy<MessagesDao> = lazy { MessagesDao_Impl(this) }

  /**
   * Room asks for this delegate when it opens a connection, and the delegate holds a reference to
   * this database.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = HcSdkDatabaseOpenDelegate(this)

  /**
   * The two empty maps mean no shadow tables and no views. Only these six table names can trigger
   * invalidation, so a new entity must be added here too.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(
      this,
      mutableMapOf(),
      mutableMapOf(),
      "DRatingHistory",
      "DViewingHistory",
      "DAgent",
      "DFile",
      "DDraftMessage",
      "DMessageOutModel",
      )

  // No auto migrations are defined
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The set is empty because no auto-migration spec has to be supplied to the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Every DAO maps to an empty list, so none needs a type converter passed in when the database is
   * built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = linkedMapOf(
      KbDao::class to emptyList(),
      AgentsDao::class to emptyList(),
      DraftMessagesDao::class to emptyList(),
      FilesDao::class to emptyList(),
      MessagesDao::class to emptyList())

  /**
   * Reading value creates the DAO on the first call. Later calls return the same instance.
   */
  public override fun kbDao(): KbDao = kbDao.value

  public override fun agentsDao(): AgentsDao = agentsDao.value

  public override fun draftMessagesDao(): DraftMessagesDao = draftMessagesDao.value

  public override fun filesDao(): FilesDao = filesDao.value

  public override fun messagesDao(): MessagesDao = messagesDao.value

  /** For the open delegate, a class of its own here: Room's tracker set-up is protected. */
  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * The false argument tells Room these tables have no foreign keys. Every row is deleted from
   * each listed table, but the schema stays.
   */
  public override fun clearAllTables() {
    performClear(false, "DRatingHistory", "DViewingHistory", "DAgent", "DFile", "DDraftMessage", "DMessageOutModel")
  }
}
