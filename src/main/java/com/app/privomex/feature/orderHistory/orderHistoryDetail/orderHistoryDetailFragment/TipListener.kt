package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.FinishListener

// Told by CancelTipDialogFragment: OK with the chosen feedback, and finished once the tip is cancelled.
interface TipListener : FinishListener {
    fun onCancelTipOkButtonClicked(text: String, cancelTipId: String)
}
