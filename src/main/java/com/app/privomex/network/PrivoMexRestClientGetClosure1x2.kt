/*
 * Once the access token fetch completes, this either fails responseHandler with 401 and a fixed
 * message, or passes a GetRetryMessageHandler built from context, responseHandler, params and url
 * to ensureLoggedIn.
 */
package com.app.foodmandu.network

import android.content.Context
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import app.network.async.GetRetryMessageHandler
import java.net.HttpURLConnection

class PrivoMexRestClientGetClosure1x2(
    val context: Context?,
    val responseHandler: AsyncHttpResponseHandler,
    val params: RequestParams?,
    val url: String
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        // The token is checked before any handler is built, so a missing token sends no request.
        if (result == null || result.length == 0) {
            responseHandler.onFailure(HttpURLConnection.HTTP_UNAUTHORIZED, "Something went wrong. Please try again.", Throwable())
            return
        }
        // context and params may be null and are passed on unchanged.
        PrivoMexRestClient.ensureLoggedIn(
            GetRetryMessageHandler(
                context,
                responseHandler,
                params,
                url
            )
        )
    }
}
