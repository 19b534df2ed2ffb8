/*
 * Shows the item list. It slides the content layout up, marks the items as shown, and swaps the
 * icons so icon1 is visible and icon3 is gone.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.view.View
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.SlideViewAnimation

class OrderHistoryDetailNewFragmentInitClickListenersClosure8(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        SlideViewAnimation.slideUp(fragment.binding?.contentLayout)
        // Keeps isItemsShown in step with the icons, since other handlers choose between icon1 and
        // icon3 from this flag.
        fragment.isItemsShown = true
        fragment.binding?.icon1?.visibility = View.VISIBLE
        fragment.binding?.icon3?.visibility = View.GONE
    }

}
