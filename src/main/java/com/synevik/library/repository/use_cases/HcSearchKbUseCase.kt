/*
 * Searches knowledge-base articles for a query. It reads the current knowledge-base locale, sends
 * the query to the remote knowledge-base API under that locale's current value, and maps the
 * response into UI search items with a mapper built from that same locale.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.search.KbSearchMapper
import com.synevik.library.repository.models.remote.knowledge_base.search.NKbSearchResponse
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.utils.extensions.wrapException

import com.synevik.library.ui.models.knowledge_base.KbSearchItem

internal class HcSearchKbUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun searchKb(query: String): List<KbSearchItem> {
        val locale = getKbLocaleUseCase.getLocale()

        val response: NKbSearchResponse = try {
            remoteRepository.kbApi.searchKbArticlesAsync(
                locale.current,
                mapOf("query" to query)
            )
        } catch (e: Exception) {
            // A failed request is rethrown through wrapException, so no partial or empty result is
            // returned.
            throw e.wrapException()
        }

        return KbSearchMapper(locale).map(response)
    }
}
