/*
 * Converts a network knowledge-base section into the UI KbSection. Missing text fields become
 * empty strings and missing numbers become zero, but missing ratings stay null. Nested articles
 * are mapped by KbArticleMapper using this mapper's locale, and the published flag is derived from
 * two inputs.
 */
package com.synevik.library.repository.models.mappers.sections

import com.synevik.library.repository.models.mappers.kb.articles.KbArticleMapper
import com.synevik.library.repository.models.remote.knowledge_base.sections.NKbSection
import com.synevik.library.ui.models.knowledge_base.KbLocale
import com.synevik.library.ui.models.knowledge_base.KbRatingsCount
import com.synevik.library.ui.models.knowledge_base.KbSection
import com.synevik.library.utils.Mapper

internal class KbSectionMapper(
    private val locale: KbLocale
) : Mapper<NKbSection, KbSection> {

    override suspend fun map(input: NKbSection): KbSection {
        val id = input.id
        val title = input.title ?: ""
        val slug = input.slug ?: ""
        val articlesCount = input.articlesCount ?: 0
        val authors = input.authors ?: emptyList()
        val category = input.category ?: 0
        val categorySlug = input.categorySlug ?: ""
        val viewers = input.viewers ?: 0
        val updatedAt = input.updatedAt ?: ""
        val createdAt = input.createdAt ?: ""
        // Ratings are not defaulted, so a section without a ratings count gets no KbRatingsCount
        // at all.
        val ratings = input.ratingsCount?.let { ratingsCount ->
            KbRatingsCount(count = ratingsCount)
        }
        // A new KbArticleMapper is built on each call, and a null article list yields an empty
        // list.
        val articles = input.articles?.let { articles ->
            KbArticleMapper(locale = locale).mapList(articles)
        } ?: emptyList()
        // The section counts as published when the flag is set or the article count is positive.
        // For example, a false flag with count 3 gives true, and a false flag with a null count
        // gives false.
        val isPublished = input.hasPublishedArticles ||
            (input.articlesCount ?: 0) > 0

        return KbSection(
            sectionId = id,
            title = title,
            slug = slug,
            sortOrder = articlesCount,
            authorIds = authors,
            version = viewers,
            lastModified = 0L,
            categorySlug = categorySlug,
            categoryId = category,
            updatedAt = updatedAt,
            ratings = ratings,
            createdAt = createdAt,
            isPublished = isPublished,
            articles = articles
        )
    }
}
