/*
 * Response handler that does nothing on finish. Success and failure throw NullPointerException,
 * and service-unavailable throws IllegalStateException carrying the resID text.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class HostActivityOnSearchTextChangedClosure:AsyncHttpResponseHandler {
    override fun onFinish() {

    }

    override fun onSuccess(bytes: ByteArray?, resID: Int) {
        throw NullPointerException()
    }

    override fun onFailure(resID: Int, message: String, error: Throwable) {
        throw NullPointerException()
    }

    override fun onServiceUnavailable(resID: String) {
        throw IllegalStateException(resID.toString())
    }
}
