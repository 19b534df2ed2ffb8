/*
 * Carries out the KbDao contract over Room's SQLiteConnection for two tables, rating history and
 * viewing history. Each insert runs on a writable connection in a transaction, through an adapter
 * built once in init. Each lookup prepares its own statement on a read-only connection, binds
 * article, customer and locale in that order, and closes the statement in finally. The two
 * adapters treat id differently: ratings keep the id they carry, while viewings always get a new
 * one from the database.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory
import com.synevik.library.repository.storage.database.models.kb.viewers.DViewingHistory

@Suppress("unchecked_cast")
public class KbDao_Impl(
  public val database: RoomDatabase,
) : KbDao {
  /**
   * Binds every field as given, including id, so a DRatingHistory with id 0 is written with id 0
   * rather than one assigned by the database.
   */
  private val ratingInsertAdapter: EntityInsertAdapter<DRatingHistory>

  private val viewingInsertAdapter: EntityInsertAdapter<DViewingHistory>
  init {
    this.ratingInsertAdapter = object : EntityInsertAdapter<DRatingHistory>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DRatingHistory` (`id`,`article`,`type`,`customer`,`locale`) VALUES (?,?,?,?,?)"

      // Ints widen to Long for binding; the order must match the column list id, article, type,
      // customer, locale.
      protected override fun bind(statement: SQLiteStatement, entity: DRatingHistory) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.article.toLong())
        statement.bindLong(3, entity.type.toLong())
        statement.bindLong(4, entity.customer.toLong())
        statement.bindText(5, entity.locale)
      }
    }
    this.viewingInsertAdapter = object : EntityInsertAdapter<DViewingHistory>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DViewingHistory` (`id`,`article`,`customer`,`locale`) VALUES (nullif(?, 0),?,?,?)"

      // entity.id is never read, so inserting the same object twice stores two rows unless another
      // unique constraint lets REPLACE drop the older one.
      protected override fun bind(statement: SQLiteStatement, entity: DViewingHistory) {
        // 0 turns into NULL through nullif, so the id is generated
        statement.bindLong(1, 0)
        statement.bindLong(2, entity.article.toLong())
        statement.bindLong(3, entity.customer.toLong())
        statement.bindText(4, entity.locale)
      }
    }
  }

  /**
   * Uses a writable connection inside a transaction; a clash on the table's key replaces the
   * stored rating.
   */
  public override suspend fun insertRatingHistory(history: DRatingHistory): Unit = performSuspending(database, false,
      true) { _connection: SQLiteConnection ->
    ratingInsertAdapter.insert(_connection, history)
  }

  public override suspend fun getRatingHistory(
    articleId: Int,
    customerId: Int,
    locale: String,
  ): DRatingHistory? {
    val _sql: String = "SELECT * FROM DRatingHistory WHERE DRatingHistory.article = ? AND DRatingHistory.customer = ? AND DRatingHistory.locale = ? LIMIT 1"
    // Read-only and outside a transaction. Arguments go in placeholder order: article, customer,
    // then locale.
    return performSuspending(database, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, articleId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, customerId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, locale)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _result: DRatingHistory?
        if (_stmt.step()) {
          // Columns are read as Long and narrowed with toInt, which keeps only the low 32 bits if
          // a stored value exceeds the Int range.
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArticle: Int
          _tmpArticle = _stmt.getLong(_columnIndexOfArticle).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpCustomer: Int
          _tmpCustomer = _stmt.getLong(_columnIndexOfCustomer).toInt()
          val _tmpLocale: String
          _tmpLocale = _stmt.getText(_columnIndexOfLocale)
          // The constructor takes locale first, then id, article, type and customer, which differs
          // from the column order. Swapping Int positions would still compile but mix the values.
          _result = DRatingHistory(_tmpLocale, _tmpId, _tmpArticle, _tmpType, _tmpCustomer)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRatingCount(
    articleId: Int,
    customerId: Int,
    locale: String,
  ): Int {
    // COUNT(article) counts matching rows whose article is not NULL. For example, three stored
    // ratings with article 5, customer 9 and the given locale give 3.
    val _sql: String = "SELECT COUNT(DRatingHistory.article) FROM DRatingHistory WHERE DRatingHistory.article = ? AND DRatingHistory.customer = ? AND DRatingHistory.locale = ?"
    return performSuspending(database, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, articleId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, customerId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, locale)
        val _result: Int
        // COUNT always yields one row, so the 0 fallback only applies if step finds nothing.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is the single unnamed result column, so it is read by index 0 instead of by
          // name.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Goes through the viewing adapter, so the id on history is ignored and the database assigns
   * one.
   */
  public override suspend fun insertViewingHistory(history: DViewingHistory): Unit =
      performSuspending(database, false, true) { _connection: SQLiteConnection ->
    viewingInsertAdapter.insert(_connection, history)
  }

  public override suspend fun getViewingHistory(
    articleId: Int,
    customerId: Int,
    locale: String,
  ): DViewingHistory? {
    val _sql: String = "SELECT * FROM DViewingHistory WHERE DViewingHistory.article = ? AND DViewingHistory.customer = ? AND DViewingHistory.locale = ? LIMIT 1"
    // Each viewing insert adds a row with a fresh id, so several rows can match this filter. LIMIT
    // 1 without ORDER BY returns one of them, not necessarily the newest.
    return performSuspending(database, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, articleId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, customerId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, locale)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfArticle: Int = getColumnIndexOrThrow(_stmt, "article")
        val _columnIndexOfCustomer: Int = getColumnIndexOrThrow(_stmt, "customer")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _result: DViewingHistory?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpArticleId: Int
          _tmpArticleId = _stmt.getLong(_columnIndexOfArticle).toInt()
          val _tmpCustomerId: Int
          _tmpCustomerId = _stmt.getLong(_columnIndexOfCustomer).toInt()
          val _tmpLocale: String
          _tmpLocale = _stmt.getText(_columnIndexOfLocale)
          // Unlike DRatingHistory, this constructor takes id first, in the order id, article,
          // customer, locale.
          _result = DViewingHistory(_tmpId, _tmpArticleId, _tmpCustomerId, _tmpLocale)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
