/*
 * Looks up article rating and viewing records for one article, customer and locale triple, using a
 * kind fixed at construction to pick the query. invoke takes the SQLiteConnection to run against
 * and returns either a full DRatingHistory or a bare Int id, with null when nothing matches. Every
 * branch binds articleId, customerId and locale to parameters 1, 2 and 3 in the same order as the
 * placeholders, reads at most one row and closes the statement in finally.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory

// kind 0 loads the rating row, 1 the viewing history id, else the rating history id
class RatingHistoryQueryFunction(
    val locale: String,
    val articleId: Int,
    val customerId: Int,
    val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val _connection = p1 as SQLiteConnection
            val _sql: String =
                "SELECT * FROM DRatingHistory WHERE article = ? AND customer = ? AND locale = ? LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Ints are widened with toLong because bindLong is the integer binder. The index
                // order must follow the placeholder order in the SQL; swapping the article and
                // customer bindings would query other rows with no error.
                _stmt.bindLong(_argIndex, articleId.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, customerId.toLong())
                _argIndex = 3
                _stmt.bindText(_argIndex, locale)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                // Column names differ from the local names: the article and customer columns feed
                // the article and customer fields, regardless of the OrThrow variable names.
                val _columnIndexOfArticleId: Int = getColumnIndexOrThrow(_stmt, "article")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfCustomerId: Int = getColumnIndexOrThrow(_stmt, "customer")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _result: DRatingHistory?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // Integer columns are narrowed with toInt, keeping only the low 32 bits, and
                    // no isNull check is made, so these columns are treated as never NULL.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpArticle: Int
                    _tmpArticle = _stmt.getLong(_columnIndexOfArticleId).toInt()
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                    val _tmpCustomer: Int
                    _tmpCustomer = _stmt.getLong(_columnIndexOfCustomerId).toInt()
                    val _tmpLocale: String
                    _tmpLocale = _stmt.getText(_columnIndexOfLocale)
                    _result = DRatingHistory(
                        id = _tmpId,
                        article = _tmpArticle,
                        type = _tmpType,
                        customer = _tmpCustomer,
                        locale = _tmpLocale
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        1 -> {
            val _connection = p1 as SQLiteConnection
            val _sql: String =
                "SELECT id FROM DViewingHistory WHERE article = ? AND customer = ? AND locale = ?  LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, articleId.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, customerId.toLong())
                _argIndex = 3
                _stmt.bindText(_argIndex, locale)
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        else -> {
            val _connection = p1 as SQLiteConnection
            val _sql: String =
                "SELECT id FROM DRatingHistory WHERE article = ? AND customer = ? AND locale = ? LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, articleId.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, customerId.toLong())
                _argIndex = 3
                _stmt.bindText(_argIndex, locale)
                val _result: Int?
                if (_stmt.step()) {
                    val _tmp: Int?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0).toInt()
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
