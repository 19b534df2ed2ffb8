/*
 * Reacts to the stages of URL handling reported by an HcUrlWrapper on behalf of an
 * HcKbBaseFragment. The fragment's placeholder is shown while loading and hidden once parsing
 * finishes, fails or resolves to an article, which the fragment then opens. Plain URLs are opened
 * through ContextExt.openUrl, but only while the fragment still has a context.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.extensions.ContextExt

class HcKbBaseFragmentCreateUrlWrapperListenerClosure(
    val fragment: HcKbBaseFragment
) : HcUrlWrapper.Listener {
    override fun onLoading() {
        // The binding!! calls throw if the fragment's binding is null, so these callbacks assume
        // its view still exists.
        fragment.binding!!.placeholder.show()
    }

    override fun onPlainUrl(url: String) {
        fragment.context?.let { ContextExt.openUrl(it, url) }
    }

    override fun onArticleUrl(
        slug: String,
        articleId: Int,
        originalUrl: String,
        title: String?
    ) {
        fragment.openArticle(articleId, title)
        fragment.binding!!.placeholder.hide()
    }

    override fun onParseFinished() {
        fragment.binding!!.placeholder.hide()
    }

    // Links other than the opened article's own URL are handed to an external viewer
    override fun onParseError(url: String, e: Exception): Boolean {
        fragment.binding!!.placeholder.hide()
        if (url != fragment.arguments?.getString("article_url"))
            fragment.context?.let { ContextExt.openUrl(it, url) }
        return true
    }

}
