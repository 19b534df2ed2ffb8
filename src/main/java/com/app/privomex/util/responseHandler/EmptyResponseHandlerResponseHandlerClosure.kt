/*
 * Implements the response handler with empty bodies, so every callback it overrides discards its
 * arguments without acting on them.
 */
package com.app.foodmandu.util.responseHandler

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class EmptyResponseHandlerResponseHandlerClosure : AsyncHttpResponseHandler {

    /**
     * A null data array causes no error here.
     */
    override fun onSuccess(data: ByteArray?, statusCode: Int) {

    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable) {

    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {

    }
}
