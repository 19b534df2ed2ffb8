/*
 * After the access token fetch, a null or empty token fails the callback with 401. Otherwise url,
 * callback and context are wrapped in a RequestMessageHandler with 1 as its last argument and
 * passed to ensureLoggedIn.
 */
package com.app.foodmandu.network

import android.content.Context
import com.app.foodmandu.feature.shared.repository.HostActivityRepositoryGetWithTagClosure1x1
import app.network.async.RequestMessageHandler
import java.net.HttpURLConnection

class PrivoMexRestClientGetWithTagClosure1x2(
    val callback: HostActivityRepositoryGetWithTagClosure1x1,
    val context: Context,
    val url: String
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        // The check runs before any handler is built, so a missing token never sends a request.
        if (result == null || result.length == 0) {
            callback.onFailure(HttpURLConnection.HTTP_UNAUTHORIZED, "Something went wrong. Please try again.", Throwable())
            return
        }
        PrivoMexRestClient.ensureLoggedIn(
            RequestMessageHandler(
                url,
                callback,
                context,
                1
            )
        )
    }
}
