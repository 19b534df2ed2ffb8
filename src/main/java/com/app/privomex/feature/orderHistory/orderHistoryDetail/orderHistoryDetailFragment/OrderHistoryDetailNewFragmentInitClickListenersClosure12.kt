/*
 * On click, wraps the presenter, the value 1, the fragment's current orderHistory and its context
 * in a SingleSubscriptionAction, then runs it through ifViewAttached.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import app.callbacks.SingleSubscriptionAction

class OrderHistoryDetailNewFragmentInitClickListenersClosure12(private val fragment: OrderHistoryDetailNewFragment) : OnClickListener {
    override fun onClicked() {
        val presenter = fragment.presenter
        // orderHistory is passed without a null check.
        val task = SingleSubscriptionAction(presenter, 1, fragment.orderHistory, fragment.context)
        presenter.ifViewAttached(task)
    }

}
