package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.ui.models.knowledge_base.KbConfigData

/** The article screen's pickers: the knowledge base language and the related articles, told to [listener]. */
internal class HcArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onLanguageSelected(langTag: String)
        fun onArticleSelected(index: Int)
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    /** Shows one row per language; a tap picks it. */
    fun setLanguages(languages: List<KbConfigData.Language>) {
        removeAllViews()
        val pick = ArticleViewCallbacks(this, 0)
        languages.forEach { language ->
            addView(TextView(context).apply {
                text = language.languageName
                setOnClickListener { pick(language) }
            })
        }
    }

    /** Shows one row per related article title; a tap picks it by its index. */
    fun setArticles(titles: List<String>) {
        removeAllViews()
        val pick = ArticleViewCallbacks(this, 1)
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                setOnClickListener { pick(index) }
            })
        }
    }
}
