/*
 * Toggles the order's bookmark. It flips the fragment's isBookmarked flag and swaps the toolbar
 * icon to match. It then sends an order/bookmark request with the order id and an Add or Remove
 * action through PrivoMexRestClient.ensureLoggedIn, and
 * OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure handles the response.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.R
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.network.PrivoMexRestClient
import app.network.async.MethodRetryMessageHandler

class OrderHistoryDetailNewFragmentInitClickListenersClosure13(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        // The flag is flipped before anything else, so the icon and the request both use the new
        // state; a second tap sends the opposite action.
        fragment.isBookmarked = !fragment.isBookmarked
        fragment.binding?.toolbar?.rightIcon?.setImageResource(if (fragment.isBookmarked) R.drawable.ic_bookmark_fill else R.drawable.ic_bookmark_empty)
        // Throws when the fragment is no longer attached to a context
        fragment.requireContext()
        // Read after the flip, so a formerly unbookmarked order gives true here and sends "Add".
        val isBookmarked: Boolean = fragment.isBookmarked
        val orderHistoryId: String? = fragment.orderHistory?.orderId

        val params = RequestParams()
        params.put("OrderId", orderHistoryId)
        params.put("Action", if (isBookmarked) "Add" else "Remove")
        val handler: OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure = OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure()
        PrivoMexRestClient.ensureLoggedIn(
            MethodRetryMessageHandler(
                "order/bookmark ",
                params,
                handler,
                1
            )
        )
    }

}
