package com.synevik.library.ui.screens.knowledge_base.article

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.koinApp
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** One knowledge base article, loaded by its id and shown from its page. */
class HcKbArticleFragment : Fragment(), KoinComponent {

    override fun getKoin(): Koin = koinApp()

    internal val viewModel by viewModel<HcKbArticleViewModel>()

    private var webView: ArticleWebView? = null

    val urlWrapper: Lazy<HcUrlWrapper> = lazy { HcUrlWrapper() }

    val urlWrapperListener = lazy(ArticleLazyProvider(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ArticleWebView(inflater.context).also { webView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, HcKbArticleFragmentSamAndroidxLifecycleObserverClosure0(::onStateChanged))
        val articleId = arguments?.getInt(EXTRA_ARTICLE_ID, -1) ?: -1
        viewModel.articleId = articleId
        if (articleId >= 0) {
            viewModel.launch(
                block = HcKbArticleViewModelLoadArticleClosure(viewModel, articleId, viewModel.localeUseCase.getLocale().current)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
    }

    fun onStateChanged(state: HcKbArticleViewState) {
        if (state is HcKbArticleViewState.Loaded) {
            viewModel.article = state.article
            state.article.url?.let { webView?.loadUrl(it) }
        }
    }

    /** A link inside the article: another article opens here, other pages outside. */
    fun onLinkClicked(url: String) {
        urlWrapper.value.apply {
            listener = urlWrapperListener.value as HcUrlWrapper.Listener
            observeUrl(viewLifecycleOwner, url)
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ID = "article_id"
        const val EXTRA_TITLE = "title"
    }
}
