/*
 * Loads one article for a locale, posts Loading and then Loaded or Error to the view model's
 * state, and records a view after a successful load.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import kotlinx.coroutines.CoroutineScope

internal class HcKbArticleViewModelLoadArticleClosure(private val viewModel: HcKbArticleViewModel, private val articleId: Int, private val localeCode: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.postValue(HcKbArticleViewState.Loading)
        try {
            val response = viewModel.articleUseCase.fetchArticle(id = articleId, language = localeCode)
            // These fields are set before Loaded is posted, so its observers find the new article
            // in the view model.
            viewModel.articleId = response.id
            viewModel.article = response

            viewModel.state.postValue(HcKbArticleViewState.Loaded(response))
            // An exception from recording views is caught below, so Error is posted after Loaded.
            viewModel.viewersUseCase.recordArticleViewers(articleId = articleId, locale = response.locale?.code)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.state.postValue(HcKbArticleViewState.Error(e))
        }
    }
}
