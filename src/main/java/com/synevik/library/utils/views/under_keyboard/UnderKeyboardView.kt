package com.synevik.library.utils.views.under_keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.synevik.library.utils.theme_controller.ThemeController

/**
 * A panel that sits where the keyboard opens. While [isAttachedToKeyboardEvents] it takes the
 * keyboard's height, so the content above it does not jump when the keyboard shows or hides.
 */
open class UnderKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var themeController: ThemeController? = null

    var isAttachedToKeyboardEvents = false

    /** The last keyboard height seen, in pixels. */
    var keyboardHeight = 0
        private set

    /** The keyboard changed its height: the panel follows it while attached to keyboard events. */
    fun onKeyboardHeightChanged(height: Int) {
        if (height > 0) keyboardHeight = height
        if (!isAttachedToKeyboardEvents) return
        layoutParams = layoutParams?.apply { this.height = if (height > 0) height else LayoutParams.WRAP_CONTENT }
    }

    /** Shows the panel at the keyboard's last height (or its own content's height). */
    fun measureAndShow() {
        layoutParams = layoutParams?.apply {
            height = if (keyboardHeight > 0) keyboardHeight else LayoutParams.WRAP_CONTENT
        }
        visibility = View.VISIBLE
    }

    companion object {
        /** Starts [provider] once its parent view is laid out. */
        @JvmStatic
        fun startProvider(provider: KeyboardHeightProvider) {
            provider.start()
        }
    }
}
