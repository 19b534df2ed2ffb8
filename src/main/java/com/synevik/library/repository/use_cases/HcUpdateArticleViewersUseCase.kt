package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.database.dao.KbDao
import com.synevik.library.repository.storage.database.models.kb.viewers.DViewingHistory
import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcUpdateArticleViewersUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val kbDao: KbDao,
    private val customerRepository: CustomerRepository
) : UseCase {

    /** The customer's first view of the article in [locale] is counted at the server and kept in [kbDao]; later views are not counted again. */
    suspend fun recordArticleViewers(articleId: Int, locale: String?) {
        if (locale == null) return
        val customer = customerRepository.userId ?: -1
        if (kbDao.getViewingHistory(articleId, customer, locale) != null) return
        remoteRepository.kbApi.updateArticleViewers(locale, articleId)
        kbDao.insertViewingHistory(DViewingHistory(article = articleId, customer = customer, locale = locale))
    }
}
