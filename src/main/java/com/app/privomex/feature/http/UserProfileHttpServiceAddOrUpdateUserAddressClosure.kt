/*
 * Handles the add-or-update address response by reading the MsgType, MsgText and ReturnId fields
 * from the JSON body. A MsgType other than SUCCESS, or a body that is not JSON, is passed to
 * onFailure along with the raw body text, and onFailure then reads the Message field from that
 * body.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.util.Util
import org.json.JSONException
import org.json.JSONObject

/**
 * UserProfileHttpServiceAddOrUpdateUserAddressClosure is for getting API response from the HttpService of Add or Update User Address
 */
class UserProfileHttpServiceAddOrUpdateUserAddressClosure : AsyncHttpResponseHandler {
    constructor()

    override fun onServiceUnavailable(response: String) {
        throw NullPointerException()
    }

    override fun onFinish() {
        Util.dismissProgress()
    }

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        try {
            val jsonObject = JSONObject(String(responseBody!!))
            // optString returns an empty string for a missing key instead of throwing, so a body
            // without MsgType falls to the else branch.
            val msgType = jsonObject.optString("MsgType")
            val message = jsonObject.optString("MsgText")
            val returnId = jsonObject.optString("ReturnId")
            // The comparison ignores case, so "success" also passes.
            if (msgType.equals("SUCCESS", ignoreCase = true)) {
                String(responseBody)
            } else {
                onFailure(statusCode, String(responseBody), Throwable())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            onFailure(statusCode, String(responseBody!!), Throwable())
        }
        throw NullPointerException()
    }

    override fun onFailure(statusCode: Int, response: String, error: Throwable) {
        var msg = ""

        try {
            val jsonObject = JSONObject(response)
            msg += jsonObject.getString("Message") + "\n"
        } catch (e: JSONException) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
