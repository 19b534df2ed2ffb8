/*
 * Fetches one knowledge-base article by id from the remote repository and maps it to the UI model.
 * The locale is read from storage first, and a non-null language replaces only its current tag.
 * The same locale is used for the request and handed to KbArticleMapper. Any exception is rethrown
 * through mapException.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.kb.articles.KbArticleMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.HcStorageRepository
import com.synevik.library.ui.models.knowledge_base.KbArticle
import com.synevik.library.utils.extensions.mapException

internal class HcGetKbArticleUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val storageRepository: HcStorageRepository,
    private val localeUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun fetchArticle(id: Int, language: String?): KbArticle {
        return try {
            var locale = localeUseCase.getLocale()
            if (language != null) {
                // copy keeps the stored primary tag, so the mapper still receives it alongside the
                // overriding language.
                locale = locale.copy(current = language)
            }
            val nKbArticle = remoteRepository.getKbArticle(id, locale.current)

            val article = KbArticleMapper(locale).map(nKbArticle)
            return article
        } catch (e: Exception) {
            throw mapException(e)
        }
    }

}
