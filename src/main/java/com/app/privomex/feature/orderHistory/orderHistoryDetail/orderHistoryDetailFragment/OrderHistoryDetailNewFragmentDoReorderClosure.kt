/*
 * Confirmation dialog callbacks for reordering: the positive button asks the fragment to reorder,
 * and the negative button does nothing.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnDialogClickListener

class OrderHistoryDetailNewFragmentDoReorderClosure(private val fragment: OrderHistoryDetailNewFragment) :
    OnDialogClickListener {
    override fun onPosClicked() {
        fragment.reorder()
    }

    override fun onNegClicked() {

    }

}
