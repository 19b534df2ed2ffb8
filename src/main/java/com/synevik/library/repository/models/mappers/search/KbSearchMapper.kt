/*
 * Flattens a knowledge base search response into one list of search items, mapping categories,
 * sections and articles with mappers bound to the same locale.
 */
package com.synevik.library.repository.models.mappers.search

import com.synevik.library.repository.models.mappers.categories.KbCategoryMapper
import com.synevik.library.repository.models.mappers.kb.articles.KbArticleMapper
import com.synevik.library.repository.models.mappers.sections.KbSectionMapper
import com.synevik.library.repository.models.remote.knowledge_base.search.NKbSearchResponse
import com.synevik.library.ui.models.knowledge_base.KbLocale
import com.synevik.library.ui.models.knowledge_base.KbSearchItem
import com.synevik.library.utils.Mapper

internal class KbSearchMapper(
    private val kbLocale: KbLocale
) : Mapper<NKbSearchResponse, List<KbSearchItem>> {

    override suspend fun map(response: NKbSearchResponse): List<KbSearchItem> {
        val categories = KbCategoryMapper(kbLocale).mapList(response.data.entities.categories)
        val sections = KbSectionMapper(kbLocale).mapList(response.data.entities.sections)
        val articles = KbArticleMapper(kbLocale).mapList(response.data.entities.articles)
        // Order is fixed: all categories first, then sections, then articles, each group keeping
        // its mapped order, and an empty group simply adds nothing.
        return categories.map(KbSearchItem::Category) + sections.map(KbSearchItem::Section) + articles.map(KbSearchItem::Article)
    }
}
