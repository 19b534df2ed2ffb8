/*
 * Hides the item list. It slides the content layout down, marks the items as hidden, and swaps the
 * icons so icon3 is visible and icon1 is gone.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.view.View
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.SlideViewAnimation

class OrderHistoryDetailNewFragmentInitClickListenersClosure9(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        SlideViewAnimation.slideDown(fragment.binding?.contentLayout)
        // Set to false so later handlers choose the show path, matching the now visible icon3.
        fragment.isItemsShown = false
        fragment.binding?.icon3?.visibility = View.VISIBLE
        fragment.binding?.icon1?.visibility = View.GONE
    }

}
