/*
 * Opens MapActivity to track the delivery person. It passes the fragment's deliveryBoyId, its
 * orderHistory and its orderId as extras.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.content.Intent
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.MapActivity

class OrderHistoryDetailNewFragmentInitClickListenersClosure6(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        // Sets the shared sessionExpired flag on BaseMvpActivity before the map screen starts.
        BaseMvpActivity.sessionExpired = true
        fragment.requireContext().startActivity(
            Intent(fragment.context, MapActivity::class.java)
                .putExtra(
                    "deliveryBoyID",
                    fragment.deliveryBoyId
                ).putExtra(
                    "orderData", fragment.orderHistory
                ).putExtra("orderID", fragment.orderId)
        )
    }

}
