/*
 * Resumes a JSON post for tipCallback once the token fetch ends. A non-empty token sends payload,
 * which may be null, through postJson. A null or empty token reports 401 to tipCallback instead.
 */
package com.app.foodmandu.network

import com.app.foodmandu.feature.shared.repository.RiderTipRepositoryCancelTipClosure1x1
import java.net.HttpURLConnection

class PrivoMexRestClientPostJsonClosure2x2(
    val tipCallback: RiderTipRepositoryCancelTipClosure1x1,
    val payload: Any?
) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(result: String?) {
        if (result == null || result.length == 0) {
            tipCallback.onFailure(HttpURLConnection.HTTP_UNAUTHORIZED, "Something went wrong. Please try again.", Throwable())
            return
        }
        PrivoMexRestClient.postJson(tipCallback, payload)
    }
}
