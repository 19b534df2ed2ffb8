/*
 * Routes links parsed by the URL wrapper. A plain link opens outside through ContextExt.openUrl
 * while the fragment still has a context. An article link loads that article into the same
 * fragment in the current locale. Loading and parse-finished events are ignored.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import kotlinx.coroutines.launch
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.extensions.ContextExt

class HcKbArticleFragmentCreateUrlWrapperListenerClosure(
    val fragment: HcKbArticleFragment
) : HcUrlWrapper.Listener {
    override fun onLoading() = Unit

    override fun onPlainUrl(url: String) {
        fragment.context?.let { ContextExt.openUrl(it, url) }
    }

    override fun onArticleUrl(
        slug: String,
        articleId: Int,
        originalUrl: String,
        title: String?
    ) {
        fragment.viewModel.launch(
            block = HcKbArticleViewModelLoadArticleClosure(
                fragment.viewModel,
                articleId,
                fragment.viewModel.localeUseCase.getLocale().current
            )
        )
    }

    override fun onParseFinished() = Unit
}
