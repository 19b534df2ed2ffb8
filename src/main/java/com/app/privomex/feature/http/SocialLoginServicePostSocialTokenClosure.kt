package com.app.privomex.feature.http

import com.app.privomex.apiInterface.AsyncHttpResponseHandler
import com.app.privomex.network.PrivoMexRestClient
import org.json.JSONException

class SocialLoginServicePostSocialTokenClosure : AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        PrivoMexRestClient.loginInProgress = false
        try {
            String(responseBody!!)
        } catch (e: JSONException) {
            e.printStackTrace()
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable?) {
        PrivoMexRestClient.loginInProgress = false
        throw NullPointerException()
    }

    override fun onFinish() {
    }

    override fun onServiceUnavailable(message: String) {
        throw NullPointerException()
    }
}
