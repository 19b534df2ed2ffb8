/*
 * Converts a knowledge base article from the server into the article model the UI uses, filling
 * gaps with defaults.
 */
package com.synevik.library.repository.models.mappers.kb.articles

import com.synevik.library.repository.models.remote.knowledge_base.article.NKbArticle
import com.synevik.library.ui.models.knowledge_base.KbArticle
import com.synevik.library.ui.models.knowledge_base.KbLocale
import com.synevik.library.utils.Mapper

internal class KbArticleMapper(
    private val locale: KbLocale
) : Mapper<NKbArticle, KbArticle> {

    override suspend fun map(input: NKbArticle): KbArticle {
        // A null title becomes empty. An article with no langTag takes the locale's current
        // language: langTag null and current "en" give Locale("en").
        return KbArticle(
            id = input.id,
            title = input.title ?: "",
            url = input.url,
            locale = KbArticle.Locale(input.langTag ?: locale.current)
        )
    }
}
