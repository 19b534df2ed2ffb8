/*
 * Forwards a clicked item's position to the fragment's presenter through ifViewAttached, wrapped
 * in a MultiActionHandler with the presenter, the parent fragment and zero.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import app.callbacks4.MultiActionHandler
import com.app.foodmandu.model.listener.OnItemClickListener

class OrderHistoryDetailNewFragmentSetFoodAdapterClosure2(private val fragment: OrderHistoryDetailNewFragment) : OnItemClickListener {

    override fun onClick(position: Int) {
        // Nothing runs when the fragment has no parent fragment, because the parent is a required
        // handler argument.
        fragment.parentFragment?.let {
            fragment.presenter.ifViewAttached(
                MultiActionHandler(
                    fragment.presenter,
                    position,
                    it,
                    0
                ),
            )
        }
    }
}
