/*
 * Reports the placeholder view's visible height to heightCallback on each global layout pass, and
 * removes itself once the view's observer is no longer alive.
 */
package com.synevik.library.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.synevik.library.utils.views.placeholder.HcPlaceholderView

class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    var placeholderView: HcPlaceholderView? = null
    var heightCallback: ((Int) -> Unit)? = null

    override fun onGlobalLayout() {
        placeholderView?.apply {
            if (viewTreeObserver?.isAlive == false) {
                placeholderView?.viewTreeObserver?.removeOnGlobalLayoutListener(this@GlobalLayoutListener)
            } else {
                val global = Rect()
                placeholderView?.getGlobalVisibleRect(global)
                // Taken from the globally visible rectangle, so a clipped or partly off-screen
                // view reports less than its full height.
                val height = global.bottom - global.top

                heightCallback?.invoke(height)
            }
        }
    }
}
