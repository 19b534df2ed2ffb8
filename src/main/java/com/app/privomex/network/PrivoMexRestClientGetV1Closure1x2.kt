/*
 * Holds the match-list callback until the access token fetch finishes. It then reports 401 on a
 * null or empty token, or repeats the request through getV1 with the same callback.
 */
package com.app.foodmandu.network

import com.app.foodmandu.feature.http.LanlaToHttpServiceGetMatchListClosure
import java.net.HttpURLConnection

class PrivoMexRestClientGetV1Closure1x2(
    val matchListCallback: LanlaToHttpServiceGetMatchListClosure
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        if (result == null || result.length == 0) {
            matchListCallback.onFailure(HttpURLConnection.HTTP_UNAUTHORIZED, "Something went wrong. Please try again.", Throwable())
            return
        }
        PrivoMexRestClient.getV1(matchListCallback)
    }
}
