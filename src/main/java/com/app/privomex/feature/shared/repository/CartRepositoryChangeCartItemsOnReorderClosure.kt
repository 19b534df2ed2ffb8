package com.app.privomex.feature.shared.repository

import com.app.privomex.apiInterface.AsyncHttpResponseHandler

class CartRepositoryChangeCartItemsOnReorderClosure : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, errorMessage: String?, throwable: Throwable) {
        throw NullPointerException()
    }

    override fun onServiceUnavailable(errorMessage: String?) {

    }

    override fun onFinish() {

    }
}
