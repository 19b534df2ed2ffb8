/*
 * Waits for the access token fetch, then calls the REST client's get with the stored context,
 * handler and url. A null or empty token reports 401 with a fixed message instead. Unlike the
 * closure that takes params, this one calls get directly and does not go through ensureLoggedIn.
 */
package com.app.foodmandu.network

import android.content.Context
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import java.net.HttpURLConnection

class PrivoMexRestClientGetClosure2x2(
    val context: Context,
    val responseHandler: AsyncHttpResponseHandler,
    val url: String
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        if (result == null || result.length == 0) {
            responseHandler.onFailure(
                HttpURLConnection.HTTP_UNAUTHORIZED,
                "Something went wrong. Please try again.",
                Throwable()
            )
            return
        }
        PrivoMexRestClient.get(context, responseHandler, url)
    }
}
