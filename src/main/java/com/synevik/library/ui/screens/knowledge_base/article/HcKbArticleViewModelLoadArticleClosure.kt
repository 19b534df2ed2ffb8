package com.synevik.library.ui.screens.knowledge_base.article

import kotlinx.coroutines.CoroutineScope

internal class HcKbArticleViewModelLoadArticleClosure(private val viewModel: HcKbArticleViewModel, private val articleId: Int, private val localeCode: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.k(HcKbArticleViewState.Loading)
        try {
            val response = viewModel.articleUseCase.fetchArticle(articleId = articleId, localeCode = localeCode)
            viewModel.articleId = response.id
            viewModel.article = response

            viewModel.state.k(HcKbArticleViewState.Loaded(response))
            viewModel.viewersUseCase.recordArticleViewers(articleId = articleId, locale = response.locale.code)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.state.k(HcKbArticleViewState.Error(e))
        }
    }
}
