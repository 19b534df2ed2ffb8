/*
 * A message part view that shows an article title next to a progress icon and gets its data
 * through two setArticle overloads. When a MessageModel.Article arrives without a title, the view
 * shows a loading text and asks innerListener.onItemSelected for the article by id. The KbOutModel
 * overload then fills in the stored article and turns loading off. Click and long-click listeners
 * go to the root layout instead of the view itself, and setOnRemoveListener shows the icon view
 * and passes this view to its action.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcKbItemBinding
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

@SuppressLint("ViewConstructor")
class HcArticlePartView(context: Context) : ConstraintLayout(context, null), ThemeController.Listener, ProgressListener {
    companion object {
        const val UNSET = 0
    }

    private val binding = LayoutHcKbItemBinding.inflate(LayoutInflater.from(context), this)

    var isPrivate = false

    private var article: MessageModel.Article? = null
    var innerListener: HcMessageView.InnerListener? = null

    @Suppress("unused")
    var author = false

    fun getArticle() = article

    fun setArticle(article: MessageModel.Article) {
        this.article = article
        val title = article.title
        if (title == null) {
            setLoading(true)
            binding.titleText.text = context.getString(R.string.hc_kb_item_loading)
            // The request goes out only if innerListener is already set, so it must be assigned
            // before this call; the KbOutModel overload can then supply the title.
            innerListener?.onItemSelected(article.id, this)
        } else {
            binding.titleText.text = title
            setLoading(false)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.progressIndicator.isLoading = loading
    }

    init {
        binding.progressIndicator.let {
            it.setImageResource(R.drawable.ic_hc_article)
            it.isCancellable = false
        }

        // An empty listener still marks the root layout clickable, so it takes touches before a
        // real listener arrives through setOnClickListener.
        binding.rootLayout.setOnClickListener { }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.rootLayout.setOnClickListener(l)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        binding.rootLayout.setOnLongClickListener(l)
    }

    fun setOnRemoveListener(action: (View) -> Unit) {
        binding.iconView.let {
            it.isVisible = true
            it.setOnClickListener { action(this) }
        }
    }

    fun setArticle(article: KbOutModel) {
        // Reuses the stored article when there is one, so an instance already returned by
        // getArticle sees the new id, title and url; otherwise a fresh default Article is filled
        // in.
        val current = this.article ?: MessageModel.Article()
        current.id = article.id
        current.title = article.title
        current.url = article.url
        this.article = current

        binding.titleText.text = article.title
        setLoading(false)
    }
}
