/*
 * Shows one knowledge-base article. onViewCreated reads the article id from the arguments, starts
 * the view model's load for the current locale and observes its state, and onStateChanged either
 * stores the loaded article and opens its url in the web view or shows the placeholder's error.
 * The rating row under the article sends 1, 2 or 3 through the view model and marks the picked
 * button. The views are built in code in onCreateView and released in onDestroyView. Links tapped
 * in the article go through one HcUrlWrapper, made on first use.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.R
import androidx.fragment.app.Fragment
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.views.placeholder.HcPlaceholderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** One knowledge base article, loaded by its id and shown from its page, with its rating buttons below. */
class HcKbArticleFragment : Fragment(), KoinComponent {

    /**
     * Koin lookups made through this component, the view model included, use the container
     * returned by koinApp().
     */
    override fun getKoin(): Koin = koinApp()

    internal val viewModel by viewModel<HcKbArticleViewModel>()

    private var webView: ArticleWebView? = null

    /**
     * Made on the first link tap and reused for later ones.
     */
    val urlWrapper: Lazy<HcUrlWrapper> = lazy { HcUrlWrapper() }

    val urlWrapperListener = lazy(ArticleLazyProvider(this, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // Hidden until a load fails. This assignment, like ratingButtons below, sets the
        // fragment's own property from inside the layout builder.
        addView(HcPlaceholderView(context).also { placeholder = it; it.hide() })
        // Height 0 with weight 1 gives the web view all the height that the question and the
        // buttons leave.
        addView(ArticleWebView(context).also { webView = it }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(TextView(context).apply { setText(R.string.hc_kb_rating_question) })
        // the three ratings, in the order the server counts them (ratingsCount: poor, average, great)
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Button index 0 to 2 becomes rating 1 to 3.
        listOf(R.string.hc_kb_rating_poor, R.string.hc_kb_rating_average, R.string.hc_kb_rating_great).forEachIndexed { index, label ->
            buttons.addView(Button(context).apply {
                setText(label)
                setOnClickListener { rate(index + 1) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(buttons)
        ratingButtons = buttons
    }

    /**
     * Declared below onCreateView but set to null when the fragment is constructed, before
     * onCreateView assigns it.
     */
    private var ratingButtons: LinearLayout? = null

    private var placeholder: HcPlaceholderView? = null

    /** The user's rating of the article ([type] 1 poor, 2 average, 3 great): sent, and the picked button marked. */
    fun rate(type: Int) {
        // Only the picked button ends up selected: rate(2) selects child 1 and clears children 0
        // and 2.
        ratingButtons?.let { row -> for (i in 0 until row.childCount) row.getChildAt(i).isSelected = i == type - 1 }
        viewModel.launch(block = HcKbArticleViewModelRateArticleClosure(viewModel, type))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, HcKbArticleFragmentSamAndroidxLifecycleObserverClosure0(::onStateChanged))
        // A missing argument gives -1, and no load is started for a negative id.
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
        // The fragment can outlive its views, for example on the back stack. Once these are
        // dropped, rate and onStateChanged skip the view work instead of touching a destroyed
        // layout.
        webView = null
        ratingButtons = null
        placeholder = null
    }

    fun onStateChanged(state: HcKbArticleViewState) {
        if (state is HcKbArticleViewState.Loaded) {
            viewModel.article = state.article
            // An article without a url leaves the web view as it is.
            state.article.url?.let { webView?.loadUrl(it) }
        } else if (state is HcKbArticleViewState.Error) {
            // Any other state changes nothing here.
            placeholder?.showError(R.string.hc_label_placeholder_error, null, null)
        }
    }

    /** A link inside the article: another article opens here, other pages outside. */
    fun onLinkClicked(url: String) {
        urlWrapper.value.apply {
            // The listener comes from its own lazy value, made once, and is set again on every
            // tap.
            listener = urlWrapperListener.value as HcUrlWrapper.Listener
            observeUrl(viewLifecycleOwner, url)
        }
    }

    companion object {
        const val EXTRA_ARTICLE_ID = "article_id"
        const val EXTRA_TITLE = "title"
    }
}
