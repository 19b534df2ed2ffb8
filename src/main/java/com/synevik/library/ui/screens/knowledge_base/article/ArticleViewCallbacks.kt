/*
 * Adapts one-argument callbacks from the article view into listener calls on HcArticleView,
 * choosing the listener method by the kind fixed at construction and casting the argument to
 * match.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import com.synevik.library.ui.models.knowledge_base.KbConfigData

// kind 0 forwards a picked language, any other kind forwards an int selection
internal class ArticleViewCallbacks(private val view: HcArticleView, private val kind: Int)
    : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not a Language throws ClassCastException here.
                val locale = p1 as KbConfigData.Language
                view.listener?.onLanguageSelected(locale.langTag)
            }
            else -> {
                val index = p1 as Int
                view.listener?.onArticleSelected(index)
            }
        }

    }
}
