/*
 * Builds one answer button per bot answer variant; a click passes that variant to the listener set
 * through setListener.
 */
package com.synevik.library.utils.views.chat_bot_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

/** The answers a chat bot offers, one button each. */
class AnswerSelectionView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    enum class Type {
        OPTION_SELECTION,
        BOOLEAN
    }

    interface Listener {
        fun onAnswerSelected(item: MessageModel.AnswerVariant)
    }

    var themeController: ThemeController? = null

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** A button showing [variant]; a click on it selects the answer. */
    fun createAnswerView(variant: MessageModel.AnswerVariant, maxLines: Int): View =
        TextView(context).apply {
            text = variant.text
            this.maxLines = maxLines
            // The listener is read at click time, so one set later still receives clicks from
            // buttons already built, and nothing is called while it is null.
            setOnClickListener { listener?.onAnswerSelected(variant) }
        }
}
