/*
 * Implements the AsyncHttpResponseHandler callbacks for a request that changes several cart items.
 * Of its four callbacks, only onFinish performs real work.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.util.Util

class ShoppingCartSyncServiceChangeCartItemsClosure : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable) {
        error!!.message!!
        error.message
        throw NullPointerException()
    }

    override fun onFinish() {
        // Dismisses the progress indicator that Util shows while the request runs.
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(message: String) {
        throw NullPointerException()
    }
}
