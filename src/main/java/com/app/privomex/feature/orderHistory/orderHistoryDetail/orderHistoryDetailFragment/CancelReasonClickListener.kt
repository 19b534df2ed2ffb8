/*
 * Responds to a cancel-reason choice by showing a progress indicator, then passing a
 * RequestDispatcher to the presenter's ifViewAttached. The dispatcher is built from the presenter,
 * context and order id, plus a CancelOrderRequest holding the chosen reason.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import app.callbacks4.RequestDispatcher
import com.app.foodmandu.R
import com.app.foodmandu.model.CancelOrderRequest
import com.app.foodmandu.model.listener.OnCancelOrderClickListener
import com.app.foodmandu.util.Util

class CancelReasonClickListener(private val fragment: OrderHistoryDetailNewFragment) :
    OnCancelOrderClickListener {
    override fun onClick(reasonId: Int, reason: String?) {
        fragment.getString(R.string.loading)
        // This listener never hides the progress it shows here, so that is left to other code.
        Util.showProgress(fragment.activity)
        val presenter = fragment.presenter
        val orderId = fragment.orderId
        val context = fragment.context
        // The order id is read from the fragment at click time, not when the listener is created.
        val requestParams = CancelOrderRequest(fragment.orderId, reasonId, reason)
        presenter.ifViewAttached(
            RequestDispatcher(
                presenter,
                requestParams,
                context,
                orderId,
                0
            )
        )
    }

}
