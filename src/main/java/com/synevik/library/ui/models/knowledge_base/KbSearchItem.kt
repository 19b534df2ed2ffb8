/*
 * Sealed set of search item kinds, so a when over them can be exhaustive. It has a single Header
 * object and wrappers for a section, a category or an article.
 */
package com.synevik.library.ui.models.knowledge_base

internal sealed class KbSearchItem {

    data object Header: KbSearchItem()

    class Section(val section: KbSection): KbSearchItem()

    class Category(val category: KbCategory): KbSearchItem()

    class Article(val article: KbArticle): KbSearchItem()
}
