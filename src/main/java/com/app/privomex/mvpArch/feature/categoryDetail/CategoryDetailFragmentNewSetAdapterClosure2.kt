/*
 * A touch listener on the vendor list that closes the sort tools when a touch starts while they
 * are showing.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CategoryDetailFragmentNewSetAdapterClosure2(private val mFragment: CategoryDetailFragmentNew) :
    RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // This acts only on ACTION_DOWN while the scroll view is visible. Returning true makes
            // the RecyclerView send the rest of the gesture to onTouchEvent, which ignores it, so
            // that touch does not reach the rows.
            if (mFragment.binding != null && mFragment.binding?.menuTools?.scrollView?.visibility == View.VISIBLE) {
                mFragment.sortToolsOpen = false
                mFragment.closeSortTools()
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }
}
