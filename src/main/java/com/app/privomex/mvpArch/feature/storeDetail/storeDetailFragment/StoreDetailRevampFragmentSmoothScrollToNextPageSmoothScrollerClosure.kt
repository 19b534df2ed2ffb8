/*
 * Smooth scroller that returns a fixed 400 milliseconds for every scroll distance, so short and
 * long page scrolls take equal time.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class StoreDetailRevampFragmentSmoothScrollToNextPageSmoothScrollerClosure(context : Context) : LinearSmoothScroller(context) {
    override fun calculateTimeForScrolling(dx: Int): Int {
        return 400 // constant regardless of distance
    }
}
