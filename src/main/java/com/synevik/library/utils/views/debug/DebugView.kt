package com.synevik.library.utils.views.debug

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf

/** The debug menu of the chat: one button per debug message type, told to [listener] when picked. */
class DebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onItemSelected(item: Bundle)
    }

    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    fun setItems(types: List<String>) {
        removeAllViews()
        types.forEach { type ->
            addView(Button(context).apply {
                text = type
                setOnClickListener { listener?.onItemSelected(bundleOf("type" to type)) }
            })
        }
    }
}
