/*
 * Declares Room's contract for rating and viewing history: two REPLACE inserts and three reads,
 * each filtered by article, customer and locale.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory
import com.synevik.library.repository.storage.database.models.kb.viewers.DViewingHistory

@Dao
interface KbDao {
    /**
     * REPLACE swaps out a stored row that clashes on its key or a unique column instead of
     * throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE )
    suspend fun insertRatingHistory(history: DRatingHistory)

    /**
     * The :placeholders bind to the parameters of the same name. LIMIT 1 without ORDER BY picks
     * any one matching row, and null means none matched.
     */
    @Query("SELECT * FROM DRatingHistory WHERE DRatingHistory.article = :articleId AND DRatingHistory.customer = :customerId AND DRatingHistory.locale = :locale LIMIT 1")
    suspend fun getRatingHistory(articleId: Int, customerId: Int, locale: String): DRatingHistory?

    @Query("SELECT COUNT(DRatingHistory.article) FROM DRatingHistory WHERE DRatingHistory.article = :articleId AND DRatingHistory.customer = :customerId AND DRatingHistory.locale = :locale")
    suspend fun getRatingCount(articleId: Int, customerId: Int, locale: String): Int

    /**
     * Same REPLACE rule as for ratings, applied to the viewing table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertViewingHistory(history: DViewingHistory)

    /**
     * Same filter as the rating lookup, applied to the viewing table.
     */
    @Query("SELECT * FROM DViewingHistory WHERE DViewingHistory.article = :articleId AND DViewingHistory.customer = :customerId AND DViewingHistory.locale = :locale LIMIT 1")
    suspend fun getViewingHistory(articleId: Int, customerId: Int, locale: String): DViewingHistory?
}
