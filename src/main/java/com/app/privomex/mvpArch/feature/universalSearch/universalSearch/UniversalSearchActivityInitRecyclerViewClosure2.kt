/*
 * Makes the first touch on the results list close the sort tools panel instead of reaching a row.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Intercepts a touch on the list to close the open sort tools panel */
class UniversalSearchActivityInitRecyclerViewClosure2(private val activity: UniversalSearchActivity)
    : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN takes the whole gesture, so its later events go to
        // onTouchEvent, which does nothing; while the panel is hidden, every event passes through
        // to the list.
        if (e.action == MotionEvent.ACTION_DOWN && activity.sortTools?.visibility == View.VISIBLE) {
            activity.closeSortTools()
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
