/*
 * Handles the delete-address response, where onSuccess decodes the body and onFinish does nothing.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * UserProfileHttpServiceDeleteUserAddressClosure is for getting API response from the HttpService of Delete User Address
 */
class UserProfileHttpServiceDeleteUserAddressClosure : AsyncHttpResponseHandler {

    constructor()

    override fun onServiceUnavailable(response: String) {
        throw NullPointerException()
    }

    override fun onFinish() {}

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // The !! throws on a null body before any decoding takes place.
        String(responseBody!!)
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, response: String, error: Throwable) {
        var msg = ""

        try {
            val jsonObject = JSONObject(response)
            // getString throws JSONException when Message is absent, which sends control to the
            // catch; when the key is present, its text plus a newline is appended to msg.
            msg += jsonObject.getString("Message") + "\n"
        } catch (e: JSONException) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
