/*
 * Implements the HTTP response callbacks for a favourite toggle with every handler empty, so
 * success, failure, finish and service-unavailable events all pass without any effect.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler

class FavouriteHttpServiceMakeFoodFavouriteUnFavouriteClosure : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
    }

    override fun onFailure(
        statusCode: Int,
        content: String,
        error: Throwable
    ) {
    }

    override fun onFinish() {
    }

    override fun onServiceUnavailable(message: String) {
    }
}
