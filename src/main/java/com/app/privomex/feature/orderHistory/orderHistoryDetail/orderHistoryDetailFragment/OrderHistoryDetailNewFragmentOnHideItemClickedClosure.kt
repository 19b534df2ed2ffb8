/*
 * Collapses the order summary on click: it slides contentLayout, clears the fragment's
 * summaryShown flag and swaps icon1 for icon3, then gives icon3 a listener that undoes each step.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.view.View
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.SlideViewAnimation
import com.app.foodmandu.util.extensions.setClickListener

class OrderHistoryDetailNewFragmentOnHideItemClickedClosure(private val fragment: OrderHistoryDetailNewFragment) : OnClickListener {

    override fun onClicked() {
        SlideViewAnimation.slide(fragment.binding?.contentLayout)
        // The flag changes even when binding is null, because only the view calls are skipped by
        // the safe calls.
        fragment.summaryShown = false
        fragment.binding?.icon1?.visibility = View.GONE
        fragment.binding?.icon3?.visibility = View.VISIBLE
        fragment.binding?.icon3.setClickListener(object : OnClickListener {
            override fun onClicked() {
                // The same slide call is used to expand, so the direction is decided inside
                // SlideViewAnimation, not here.
                SlideViewAnimation.slide(fragment.binding?.contentLayout)
                fragment.summaryShown = true
                fragment.binding?.icon1?.visibility = View.VISIBLE
                fragment.binding?.icon3?.visibility = View.GONE
            }
        })
    }
}
