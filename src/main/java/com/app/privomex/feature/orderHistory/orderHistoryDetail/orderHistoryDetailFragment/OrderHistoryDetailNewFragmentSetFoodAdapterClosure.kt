/*
 * An item click listener whose handler takes the position and does nothing with it.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnItemClickListener

class OrderHistoryDetailNewFragmentSetFoodAdapterClosure() : OnItemClickListener {
    override fun onClick(position: Int) {
    }
}
