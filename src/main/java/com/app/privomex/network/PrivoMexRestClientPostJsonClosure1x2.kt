/*
 * Repeats a JSON post after the access token fetch. A non-empty token calls postJson directly with
 * the stored handler and params and skips ensureLoggedIn. A null or empty token fails the handler
 * with 401 and a fixed message.
 */
package com.app.foodmandu.network

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import java.net.HttpURLConnection

class PrivoMexRestClientPostJsonClosure1x2(
    val responseHandler: AsyncHttpResponseHandler,
    val params: RequestParams
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        if (result == null || result.length == 0) {
            responseHandler.onFailure(HttpURLConnection.HTTP_UNAUTHORIZED, "Something went wrong. Please try again.", Throwable())
            return
        }
        PrivoMexRestClient.postJson(responseHandler, params)
    }
}
