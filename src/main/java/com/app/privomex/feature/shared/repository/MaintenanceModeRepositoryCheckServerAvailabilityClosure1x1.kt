/*
 * Implements the AsyncHttpResponseHandler callbacks for a server availability check and never
 * reads the response body or status code. onFailure splits on RxJava's UndeliverableException in
 * the same way as the vendor availability handler, and onFinish is empty.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import io.reactivex.exceptions.UndeliverableException

// No result is passed on from this handler; every path except onFinish ends in a NullPointerException.
class MaintenanceModeRepositoryCheckServerAvailabilityClosure1x1 : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, responseBody: String, error: Throwable) {
        // For an UndeliverableException the message is taken from the wrapped cause, which may be
        // null.
        if (error is UndeliverableException) {
            Throwable(error.cause?.localizedMessage)
            throw NullPointerException()
        } else {
            Throwable(error.localizedMessage)
            throw NullPointerException()
        }
    }

    override fun onServiceUnavailable(message: String) {
        Throwable(message)
        throw NullPointerException()

    }

    override fun onFinish() {

    }


}
