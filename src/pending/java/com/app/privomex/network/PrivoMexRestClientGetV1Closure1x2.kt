package com.app.foodmandu.network

import com.app.foodmandu.feature.http.MatchListCallback

class PrivoMexRestClientGetV1Closure1x2(
    val matchListCallback: MatchListCallback
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        if (result == null || result.length == 0) {
            matchListCallback.onFailure(401, "Something went wrong. Please try again.", Throwable())
            return
        }
        PrivoMexRestClient.getV1(matchListCallback)
    }
}
