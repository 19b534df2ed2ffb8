/*
 * Implements the AsyncHttpResponseHandler callbacks for a shake pre-result request, where only
 * onFinish returns normally.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class ShakeHttpServiceShakePreResultClosure : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        responseBody!!
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, content: String, e: Throwable) {
        throw NullPointerException()
    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {
        throw NullPointerException()
    }

}
