/*
 * Connects the parsing view model to a Listener the caller supplies. observeUrl subscribes to
 * parse states under a lifecycle owner and then starts parsing. Each state becomes listener
 * callbacks: onLoading, then onArticleUrl or onPlainUrl, followed by onParseFinished. The view
 * model is injected from the Koin instance returned by koinApp(). Set listener before calling
 * observeUrl, because every callback is skipped while it is null.
 */
package com.synevik.library.ui.screens.url

import androidx.lifecycle.LifecycleOwner
import com.synevik.library.ui.models.url.ParsedUrl
import com.synevik.library.utils.koinApp
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HcUrlWrapper : KoinComponent {

    var listener: Listener? = null
    private val viewModel by inject<HcParseUrlViewModel>()

    override fun getKoin(): Koin = koinApp()

    fun observeUrl(viewLifecycleOwner: LifecycleOwner, url: String) {
        // The observer is registered before parsing starts, so states set by parseUrl have a
        // subscriber.
        viewModel.viewState.observe(viewLifecycleOwner, ::onUrlParseStateChanged)

        viewModel.parseUrl(url)
    }

    private fun handleParsedUrl(url: ParsedUrl) {
        when (url.type) {
            ParsedUrl.Type.ARTICLE -> {
                val articleId = url.articleId
                // An ARTICLE with no article id is reported as a plain URL instead.
                if (articleId != null) {
                    listener?.onArticleUrl(
                        url.subdomain.orEmpty(),
                        articleId,
                        url.originalUrl,
                        url.locale
                    )
                } else {
                    listener?.onPlainUrl(url.originalUrl)
                }
            }
            ParsedUrl.Type.UNKNOWN -> listener?.onPlainUrl(url.originalUrl)
        }.also { listener?.onParseFinished() }
    }

    private fun onUrlParseStateChanged(state: HcParseUrlViewState) {
        when (state) {
            is HcParseUrlViewState.Data -> handleParsedUrl(state.data)
            is HcParseUrlViewState.Error -> {
                // A true result means the listener handled the error, so only onParseFinished
                // follows. The default false falls through to the UNKNOWN fallback, which calls
                // onPlainUrl.
                if (listener?.onParseError(state.url.originalUrl, state.error) == true) {
                    listener?.onParseFinished()
                } else {
                    handleParsedUrl(state.url)
                }
            }
            HcParseUrlViewState.Loading -> listener?.onLoading()
        }
    }

    interface Listener {
        fun onLoading()
        fun onParseError(url: String, error: Exception): Boolean = false
        fun onParseFinished()
        fun onPlainUrl(url: String)
        fun onArticleUrl(
            subdomain: String,
            articleId: Int,
            originalUrl: String,
            locale: String?
        )
    }
}
