/*
 * Delays the request held in insertCallback and params until the access token fetch finishes. A
 * null or empty token fails insertCallback with 401. Otherwise a MethodRetryMessageHandler that
 * targets a fixed endpoint path, with params, insertCallback and 1 as its last argument, is sent
 * through ensureLoggedIn.
 */
package com.app.foodmandu.network

import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.feature.http.LanlaToHttpServiceInsertPredectionClosure
import app.network.async.MethodRetryMessageHandler
import java.net.HttpURLConnection

class PrivoMexRestClientPost1Closure1x2(
    val insertCallback: LanlaToHttpServiceInsertPredectionClosure,
    val params: RequestParams
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        if (result == null || result.length == 0) {
            insertCallback.onFailure(HttpURLConnection.HTTP_UNAUTHORIZED, "Something went wrong. Please try again.", Throwable())
            return
        }
        PrivoMexRestClient.ensureLoggedIn(
            MethodRetryMessageHandler(
                "WC2018/AddMatchPredictions",
                params,
                insertCallback,
                1
            )
        )
    }
}
