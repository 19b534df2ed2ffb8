/*
 * Handles the recommendation-action log response: success and HTTP failure both throw
 * NullPointerException from the callback, while service-unavailable and finish do nothing.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class RecommendationServiceLogRecommendationActionClosure : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        throw NullPointerException()
    }

    override fun onServiceUnavailable(s: String) {

    }

    override fun onFailure(statusCode: Int, response: String, throwable: Throwable) {
        throw NullPointerException()
    }

    override fun onFinish() {

    }
}
