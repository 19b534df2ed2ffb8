/*
 * Response handler whose success and failure callbacks both throw NullPointerException, while the
 * service-unavailable and finish callbacks do nothing.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class CartRepositoryChangeCartItemsOnReorderClosure : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, errorMessage: String, throwable: Throwable) {
        throw NullPointerException()
    }

    override fun onServiceUnavailable(errorMessage: String) {

    }

    override fun onFinish() {

    }
}
