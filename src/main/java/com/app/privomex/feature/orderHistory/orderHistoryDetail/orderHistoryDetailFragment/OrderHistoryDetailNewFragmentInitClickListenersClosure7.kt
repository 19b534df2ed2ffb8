/*
 * Chooses which toggle icon gets a click listener from isItemsShown. When the items are shown,
 * icon1 gets the hide handler; otherwise icon3 gets the show handler.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.setOnClickListenerSafe

class OrderHistoryDetailNewFragmentInitClickListenersClosure7(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        if (fragment.isItemsShown)
            // Binds the listener without running it, so the item list only moves on a later tap of
            // that icon.
            fragment.binding?.icon1.setOnClickListenerSafe(OrderHistoryDetailNewFragmentOnHideItemClickedClosure(fragment))
        else
            fragment.binding?.icon3.setOnClickListenerSafe(OrderHistoryDetailNewFragmentOnShowItemClickedClosure(fragment))
    }

}
