/*
 * On click, hands the presenter an OrderHistoryDetailAction with the order's vendor id and the
 * value 2, which runs only while the view is attached.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import app.callbacks4.OrderHistoryDetailAction
import com.app.foodmandu.model.listener.OnClickListener

class OrderHistoryDetailNewFragmentInitClickListenersClosure10(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        // If orderHistory or its vendorId is null, the click does nothing.
        fragment.orderHistory?.vendorId?.let {
            val presenter = fragment.presenter
            presenter.ifViewAttached(
                OrderHistoryDetailAction(
                    presenter,
                    it,
                    2
                )
            )
        }
    }

}
