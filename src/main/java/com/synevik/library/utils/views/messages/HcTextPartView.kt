package com.synevik.library.utils.views.messages

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.synevik.library.utils.extensions.setupLinks

/** The text part of a message: its links are told to [textListener]. */
internal class HcTextPartView(context: Context) : AppCompatTextView(context) {

    var textListener: HcMessageView.Listener? = null

    /** Whether the current long press landed on a link (then the part's own long press is skipped). */
    var wasLongPressRegisteredOnLink = false

    init {
        setupLinks(TextPartCallback(this, 0), TextPartCallback(this, 1), TextPartCallback(this, 2))
    }
}
