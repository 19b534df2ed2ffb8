/*
 * Sends an article rating and records its id locally, so a later rating of the same article in the
 * same locale sends that id back.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.database.dao.KbDao
import com.synevik.library.repository.storage.database.models.kb.rating.DRatingHistory
import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcRateArticleUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val kbDao: KbDao,
    private val customerRepository: CustomerRepository
) : UseCase {

    /** The customer's rating of the article: a new one, or the one rated before (kept in [kbDao]) changed; then kept. */
    suspend fun rateArticle(kbArticleId: Int, rating: Int, langTag: String) {
        // A missing customer id is keyed as -1, both in the lookup and in the stored row.
        val customer = customerRepository.userId ?: -1
        val previous = kbDao.getRatingHistory(kbArticleId, customer, langTag)
        // -1 is sent as the rating id when there is no earlier rating for this article, customer
        // and locale.
        val response = remoteRepository.rateKbArticle(kbArticleId, rating, langTag, previous?.id ?: -1)
        // A positive id from the response wins, and otherwise the earlier rating's id is used.
        // With neither, nothing is stored.
        val ratingId = response.data?.id?.takeIf { it > 0 } ?: previous?.id ?: return
        kbDao.insertRatingHistory(DRatingHistory(locale = langTag, id = ratingId, article = kbArticleId, type = rating, customer = customer))
    }
}
