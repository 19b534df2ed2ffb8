/*
 * Implements the AsyncHttpResponseHandler callbacks for posting a social login token. Both success
 * and failure start by clearing the REST client's loginInProgress flag.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.network.PrivoMexRestClient
import org.json.JSONException

class SocialLoginServicePostSocialTokenClosure : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // Reset first, so the flag is cleared even though the lines below throw.
        PrivoMexRestClient.loginInProgress = false
        try {
            // Turns the byte array into a String using the platform default charset.
            String(responseBody!!)
        } catch (e: JSONException) {
            e.printStackTrace()
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable) {
        // Cleared here as well, so no failed request leaves the flag set.
        PrivoMexRestClient.loginInProgress = false
        throw NullPointerException()
    }

    override fun onFinish() {
    }

    override fun onServiceUnavailable(message: String) {
        throw NullPointerException()
    }
}
