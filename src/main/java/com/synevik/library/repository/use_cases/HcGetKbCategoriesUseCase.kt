/*
 * Loads the category list in the stored current locale and maps it with KbCategoryMapper. Only the
 * remote call sits inside the try, so only its errors pass through mapException. A failure while
 * reading the locale or while mapping propagates unchanged.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.categories.KbCategoryMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.extensions.mapException

internal class HcGetKbCategoriesUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val localeUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun fetchCategories(): List<KbCategory> {
        val locale = localeUseCase.getLocale()
        val nKbCategories = try {
            remoteRepository.getKbCategories(locale.current)
        } catch (e: Exception) {
            throw mapException(e)
        }

        return KbCategoryMapper(locale).mapList(nKbCategories)
    }
}
