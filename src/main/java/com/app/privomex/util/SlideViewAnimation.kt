package com.app.foodmandu.util

import android.view.View

/** Shows and hides a panel by sliding it up from, or down to, the bottom edge. */
object SlideViewAnimation {
    private const val DURATION = 300L

    @JvmStatic
    fun slideUp(view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION).start()
    }

    @JvmStatic
    fun slideDown(view: View?) {
        view ?: return
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION)
            .withEndAction { view.visibility = View.GONE }.start()
    }

    /** Slides [view] down when it is shown, up when it is hidden. */
    @JvmStatic
    fun slide(view: View?) {
        view ?: return
        if (view.visibility == View.VISIBLE) slideDown(view) else slideUp(view)
    }
}
