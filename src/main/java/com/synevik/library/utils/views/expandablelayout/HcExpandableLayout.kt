/*
 * Shows or hides its content at once, with no animation, and tells one listener the end state:
 * fraction 1 with true on expand, fraction 0 with false on collapse. isExpanded changes before the
 * listener runs, so the listener and the expand callback already see the new state. The static
 * helpers run an action after layout, or hide any view and collapse it when it is one of these
 * layouts.
 */
package com.synevik.library.utils.views.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A layout that opens (expands) and closes (collapses) its content. */
open class HcExpandableLayout(
    context: Context?,
    attrs: AttributeSet?,
) : FrameLayout(context!!, attrs) {

    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, isExpanded: Boolean)
    }

    private var expansionUpdateListener: OnExpansionUpdateListener? = null

    var isExpanded: Boolean = false
        private set

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        expansionUpdateListener = listener
    }

    /** Shows the content, then runs [onExpanded]. */
    fun expand(onExpanded: Runnable? = null) {
        isExpanded = true
        visibility = VISIBLE
        expansionUpdateListener?.onExpansionUpdate(1f, true)
        onExpanded?.run()
    }

    fun collapse() {
        isExpanded = false
        visibility = GONE
        expansionUpdateListener?.onExpansionUpdate(0f, false)
    }

    companion object {
        /** Runs [action] once [view] is laid out. */
        @JvmStatic
        fun runWhenReady(view: View, action: Runnable) {
            // Before the first layout isLaidOut is false, so the action is queued with post to run
            // later on the UI thread instead of now.
            if (view.isLaidOut) action.run() else view.post(action)
        }

        @JvmStatic
        fun hide(view: View) {
            // Calling collapse keeps isExpanded and the update listener in step; any other kind of
            // view just becomes GONE.
            if (view is HcExpandableLayout) view.collapse() else view.visibility = GONE
        }
    }
}
