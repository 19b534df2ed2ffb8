/*
 * Defines callbacks for an HTTP call's outcome: success with the raw body, service unavailable,
 * failure, and finish.
 */
package com.app.foodmandu.apiInterface

interface AsyncHttpResponseHandler {
    fun onSuccess(responseBody: ByteArray?, statusCode: Int)

    fun onServiceUnavailable(message: String)

    fun onFailure(statusCode: Int, message: String, throwable: Throwable)

    fun onFinish()
}
