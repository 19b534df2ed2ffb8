/*
 * An overlay that is visible only while isOnline is true; setting it updates the visibility at
 * once.
 */
package com.synevik.library.utils.views.toolbar.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The online dot drawn over an agent's avatar. */
class HCAgentsOnlinerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isOnline: Boolean = false
        set(value) {
            field = value
            visibility = if (value) VISIBLE else GONE
        }
}
