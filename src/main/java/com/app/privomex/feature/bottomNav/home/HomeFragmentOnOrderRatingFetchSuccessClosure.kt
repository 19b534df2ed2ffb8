/*
 * Listener for the order rating notice. A click opens the notice's link, and cancelling sends
 * RatingInitiated false for this prompt to the server.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.Notice
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.model.listener.OnNoticeClickListener
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.responseHandler.EmptyResponseHandlerResponseHandlerClosure

import app.network.async.MethodRetryMessageHandler

class HomeFragmentOnOrderRatingFetchSuccessClosure(
    private val notice: Notice,
    private val homeFragment: HomeFragment
) : OnNoticeClickListener {
    override fun onClick() {
        // A null link type is passed on as an empty string. Unlike the plain notice listener, this
        // runs without an isAdded check.
        notice.link?.let { link ->
            homeFragment.handleLink(link, link.type ?: "", null, "notice")
        }
    }

    override fun onCancelClick() {
        val params = RequestParams()
        params.put("PromptId", notice.noticeId)
        params.put("RatingInitiated", false)
        // The response goes to an empty handler, so the result of this request is not used here.
        // ensureLoggedIn receives the call wrapped in a MethodRetryMessageHandler.
        val handler = EmptyResponseHandlerResponseHandlerClosure()
        PrivoMexRestClient.ensureLoggedIn(
            MethodRetryMessageHandler(
                "Order/FeedbackPromptChoice",
                params,
                handler,
                1
            )
        )
    }
}
