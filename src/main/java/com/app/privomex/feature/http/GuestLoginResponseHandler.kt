/*
 * Handles the HTTP reply to a guest login request for a GuestLoginHttpService, reading its
 * listener and showProgress flag. On success it parses the token JSON, replaces the stored
 * UserCredentials with one row built from it, records the token and guest state through Util, then
 * reports the status code to the listener. On failure it pulls a readable message from the error
 * body and reports that instead. Both paths clear the client's login-in-progress flag first and
 * close the progress indicator.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.UserCredentials
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GuestLoginResponseHandler(private val service: GuestLoginHttpService) :
    AsyncHttpResponseHandler {

    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // The flag is cleared before any parsing, so another login can start even if this reply
        // turns out to be unusable.
        PrivoMexRestClient.loginInProgress = false
        try {
            val response = String(responseBody!!)
            val jsonObject = JSONObject(response)
            val data: List<UserCredentials>? = UserCredentials.getAll()

            // Old rows are deleted before any field is read, so a JSONException further down
            // leaves no stored credentials at all.
            if (!data.isNullOrEmpty()) {
                for (user in data) {
                    user?.delete()
                }
            }
            // Each getString or getInt throws JSONException when its key is missing, which lands
            // in the catch below and is reported as status 500.
            val accessToken = jsonObject.getString("access_token")
            val tokenType = jsonObject.getString("token_type")
            val expiresIn = jsonObject.getInt("expires_in")
            val refreshToken = jsonObject.getString("refresh_token")
            val userName = jsonObject.getString("userName")
            val fullName = jsonObject.getString("as:full_name")
            // The local time when this reply arrives, stored as the issue time in English day and
            // month names with a zone abbreviation.
            val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
            val org =
                format.format(Calendar.getInstance().time)
            val expires = jsonObject.getString(".expires")

            Util.setAccessToken(accessToken)
            Util.setTokenType(tokenType)


            // Marks the session as a guest session and not a signed-in user.
            Util.setGuestLogin(true)

            val userCredentials = UserCredentials(
                accessToken,
                tokenType,
                expiresIn,
                refreshToken,
                userName,
                fullName,
                org,
                expires
            )
            UserCredentials.deleteAll()
            userCredentials.save()

            if (service.listener != null) {
                service.listener!!.setGuestLoginStatus(statusCode, "")
            }

            if (service.showProgress) {
                Util.dismissProgress()
            }
        } catch (e: JSONException) {
            if (service.showProgress) {
                Util.dismissProgress()
            }
            e.printStackTrace()
            if (service.listener != null) {
                service.listener!!.setGuestLoginStatus(500, "Something went wrong. Please try again.")
            }
        }
        if (service.showProgress) {
            Util.dismissProgress()
        }
    }

    override fun onFailure(
        statusCode: Int,
        content: String,
        error: Throwable
    ) {
        PrivoMexRestClient.loginInProgress = false
        try {
            val json = JSONObject(content)
            var msg: String?
            msg = when {
                json.has("error") -> {
                    json.getString("error")
                }
                json.has("Message") -> {
                    json.getString("Message")
                }
                else -> {
                    content
                }
            }
            if (service.listener != null) {
                service.listener!!.setGuestLoginStatus(statusCode, msg)
            }
        } catch (e: JSONException) {
            // A body that is not JSON, such as an HTML error page, reaches the listener unchanged.
            if (service.listener != null) {
                service.listener!!.setGuestLoginStatus(statusCode, content)
            }
            e.printStackTrace()
        }
        if (service.showProgress) {
            Util.dismissProgress()
        }
    }

    override fun onFinish() {
        // Runs without checking showProgress, unlike the other dismissals.
        Util.dismissProgress()
    }

    override fun onServiceUnavailable(message: String) {
        service.listener!!.onServiceUnavailable(message)
    }
}
