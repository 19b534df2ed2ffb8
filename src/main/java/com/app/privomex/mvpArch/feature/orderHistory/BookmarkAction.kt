/*
 * When run, sends a bookmark change for one order. OrderId and Action are put into request params,
 * and the call goes through PrivoMexRestClient.ensureLoggedIn wrapped in a
 * MethodRetryMessageHandler.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import app.network.async.MethodRetryMessageHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure
import com.app.foodmandu.network.PrivoMexRestClient
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

// Adds the order to the bookmarks or removes it, as the order detail's bookmark icon does
class BookmarkAction(
    val isBookmarked: Boolean,
    val presenter: OrderHistoryPresenter,
    val orderId: String?
) : MvpBasePresenter.ViewAction<OrderHistoryView> {
    override fun run(view: OrderHistoryView) {
        val params = RequestParams()
        params.put("OrderId", orderId)
        // Action reflects isBookmarked: true sends "Add" and false sends "Remove".
        params.put("Action", if (isBookmarked) "Add" else "Remove")
        PrivoMexRestClient.ensureLoggedIn(
            MethodRetryMessageHandler("order/bookmark ", params, OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure(), 1)
        )
    }
}
