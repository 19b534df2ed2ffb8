/*
 * Closes the order detail view by calling the fragment's dismissDetail on click.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnClickListener

class OrderHistoryDetailNewFragmentInitClickListenersClosure2(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        fragment.dismissDetail()
    }

}
