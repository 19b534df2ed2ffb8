/*
 * Stacks one child view per message part vertically and rebuilds all of them on each renderParts
 * call. createPartView picks the view by part type and wires its clicks to textListener. Image,
 * file and article views get innerListener, so they can report a selection or a removal back here.
 * Text and video views copy textListener when they are built, so set it before renderParts.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessagePart.Companion.toDisplayText
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri

/** The body of one chat message: a view per part (text, image, file, article, video, location). */
class HcMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** True when the message comes from the other side of the chat. */
    var author: Boolean = false

    /**
     * Only passed on to onEmptyChanged when a part view is removed.
     */
    var isPrivate: Boolean = false

    var textListener: Listener? = null

    var themeController: ThemeController? = null

    var parts: List<MessagePart> = emptyList()
        private set

    /**
     * Passed to the image and file parts; renderParts sets it before the views are built.
     */
    private var localId: String = ""

    val innerListener = object : InnerListener {
        override fun onItemSelected(id: Int, view: View) {
            // Finds the article part whose article id matches; an unknown id is ignored, and with
            // duplicate ids the first one wins.
            val part = parts.filterIsInstance<MessagePart.Article>().firstOrNull { it.article.id == id } ?: return
            textListener?.onArticleClick(part.article)
        }

        override fun onChildRemoved(view: View, isUpload: Boolean) {
            // The part stays in parts and only its view goes; the listener gets this message's
            // isPrivate.
            removeView(view)
            textListener?.onEmptyChanged(isPrivate)
        }
    }

    init {
        orientation = VERTICAL
    }

    fun renderParts(localId: String, parts: List<MessagePart>) {
        this.localId = localId
        this.parts = parts
        // Old part views are dropped first, so repeated renders do not pile up.
        removeAllViews()
        parts.forEach { part -> addView(createPartView(part)) }
    }

    private fun createPartView(part: MessagePart): View = when (part) {
        is MessagePart.Image -> HcImagePartView(context, innerListener).apply {
            bindImage(part.uri, part.url, localId)
            setOnClickListener { textListener?.onUriClick(null, part.uri) }
        }
        is MessagePart.File -> HcFilePartView(context).apply {
            innerListener = this@HcMessageView.innerListener
            bindFile(part.file, localId)
            setOnClickListener { textListener?.onFileClick(part) }
        }
        is MessagePart.Article -> HcArticlePartView(context).apply {
            innerListener = this@HcMessageView.innerListener
            setArticle(part.article)
        }
        is MessagePart.Video -> HcVideoPartView(context, part.url, 0f, textListener)
        is MessagePart.Location -> HcLocationPartView(context).apply { setLocation(part.location) }
        else -> HcTextPartView(context).apply {
            textListener = this@HcMessageView.textListener
            // Every other part type shows as text through toDisplayText.
            text = part.toDisplayText(context)
            setOnLongClickListener {
                // When wasLongPressRegisteredOnLink is set, the part's long press is skipped;
                // returning true consumes the event either way.
                if (!wasLongPressRegisteredOnLink) textListener?.onPartLongClick(part)
                true
            }
        }
    }

    interface Listener {
        fun onUriClick(errorMessage: String?, image: SUri?)
        fun onLinkLongClick(link: Link)
        fun onVideoClick(video: VideoPreviewModel?)
        fun onLinkClick(link: Link)
        fun onFileClick(errorMessage: MessagePart.File?)
        fun onArticleClick(errorMessage: MessageModel.Article)
        fun onTextAction(actionName: String?, callback: ((Map<String, String>) -> Unit)?)
        fun onItemAction(code: Int, callback: ((Map<String, String>) -> Unit)?)
        fun onPartLongClick(part: MessagePart?)
        fun onEmptyChanged(isPrivate: Boolean)
    }

    interface InnerListener {
        fun onItemSelected(id: Int, view: View)
        fun onChildRemoved(view: View, isUpload: Boolean)
    }
}
