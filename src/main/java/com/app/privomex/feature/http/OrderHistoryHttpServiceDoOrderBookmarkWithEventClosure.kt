/*
 * Handles the bookmark request's response: any success posts a new OrderDetailEvent on the default
 * EventBus, while the failure, service-unavailable and finish callbacks do nothing.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.event.OrderDetailEvent
import org.greenrobot.eventbus.EventBus

class OrderHistoryHttpServiceDoOrderBookmarkWithEventClosure : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // Neither the body nor the status code is read, so every success posts the same event.
        EventBus.getDefault().post(OrderDetailEvent())
    }

    override fun onServiceUnavailable(s: String) {

    }

    override fun onFailure(statusCode: Int, response: String, throwable: Throwable) {

    }

    override fun onFinish() {

    }
}
