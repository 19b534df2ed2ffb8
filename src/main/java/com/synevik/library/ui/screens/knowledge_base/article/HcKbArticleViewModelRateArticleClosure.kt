/*
 * Sends a rating for the loaded article in its locale, does nothing when no article, locale or
 * locale code is loaded, and ignores any exception from the rating call.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import kotlinx.coroutines.CoroutineScope

internal class HcKbArticleViewModelRateArticleClosure(private val viewModel: HcKbArticleViewModel, private val rating: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val article = viewModel.article
        val locale = article?.locale
        val code = locale?.code
        if (article == null || locale == null || code == null) {
            return
        }
        try {
            // Uses the id taken from the fetched article, not the id first requested.
            viewModel.rateUseCase.rateArticle(kbArticleId = viewModel.articleId, rating = rating, langTag = code)
        } catch (e: Exception) {
            // rating failures are ignored
        }
    }
}
