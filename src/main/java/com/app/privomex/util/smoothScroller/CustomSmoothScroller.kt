/*
 * Smooth scroller that aligns a target view's start edge with the container's start edge.
 */
package com.app.foodmandu.util.smoothScroller

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * For example, boxStart 0 and viewStart 120 give -120, whatever snapPreference or viewEnd are.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        return boxStart - viewStart
    }
}
