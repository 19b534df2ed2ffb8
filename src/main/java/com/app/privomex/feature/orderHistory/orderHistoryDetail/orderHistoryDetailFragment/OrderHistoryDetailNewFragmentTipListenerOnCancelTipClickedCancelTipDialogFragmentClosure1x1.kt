/*
 * When notified of a finish, asks the fragment to refresh its order detail, so the screen reloads
 * after the tip cancellation completes.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.FinishListener

class OrderHistoryDetailNewFragmentTipListenerOnCancelTipClickedCancelTipDialogFragmentClosure1x1(private val fragment:OrderHistoryDetailNewFragment) :FinishListener{
    override fun onFinish() {
        fragment.refreshOrderDetail()
    }
}
