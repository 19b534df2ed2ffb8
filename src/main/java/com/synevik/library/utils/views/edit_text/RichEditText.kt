package com.synevik.library.utils.views.edit_text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.synevik.library.utils.uri.SUri

/** The message field: it also takes rich content (images, GIFs) from the keyboard. */
class RichEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    /**
     * Told of text the user sends and of content the keyboard hands over.
     */
    interface Listener {
        fun onTextSent(text: String)
        fun onUriSelected(uri: SUri)
    }

    @JvmField
    var listener: Listener? = null

    /**
     * Same as assigning the field.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
