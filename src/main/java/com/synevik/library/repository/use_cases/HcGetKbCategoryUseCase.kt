/*
 * Loads a single category by id in the stored current locale and maps it with KbCategoryMapper.
 * Unlike the list use case, errors from the remote call are not passed through mapException.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.categories.KbCategoryMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.ui.models.knowledge_base.KbCategory

internal class HcGetKbCategoryUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val localeUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun fetchCategory(id: Int): KbCategory {
        val locale = localeUseCase.getLocale()
        val nKbCategory = remoteRepository.getKbCategory(id, locale.current)
        return KbCategoryMapper(locale).map(nKbCategory)
    }

}
