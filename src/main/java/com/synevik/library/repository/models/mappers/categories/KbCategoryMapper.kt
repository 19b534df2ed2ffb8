/*
 * Turns a remote knowledge base category into the UI model, mapping its nested sections and
 * articles with mappers given the same locale.
 */
package com.synevik.library.repository.models.mappers.categories

import com.synevik.library.repository.models.mappers.kb.articles.KbArticleMapper
import com.synevik.library.repository.models.mappers.sections.KbSectionMapper
import com.synevik.library.repository.models.remote.knowledge_base.categories.NKbCategory
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.models.knowledge_base.KbLocale
import com.synevik.library.utils.Mapper

internal class KbCategoryMapper(
    private val locale: KbLocale
) : Mapper<NKbCategory, KbCategory> {

    /**
     * Null fields get defaults: title becomes an empty string and missing section or article lists
     * map to empty lists; description passes through, null included. New section and article
     * mappers are built on each call.
     */
    override suspend fun map(input: NKbCategory): KbCategory {
        return KbCategory(
            id = input.id,
            title = input.title ?: "",
            description = input.description,
            sections = KbSectionMapper(locale).mapList(input.sections ?: emptyList()),
            articles = KbArticleMapper(locale).mapList(input.articles ?: emptyList())
        )
    }
}
