package com.app.privomex.feature.http

import com.app.privomex.apiInterface.AsyncHttpResponseHandler
import com.app.privomex.util.Util

class ShoppingCartSyncServiceChangeCartItemsClosure : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable?) {
        error!!.message!!
        error.message
        throw NullPointerException()
    }

    override fun onFinish() {
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(message: String) {
        throw NullPointerException()
    }
}
