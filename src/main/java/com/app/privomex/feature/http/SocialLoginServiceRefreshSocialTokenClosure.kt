/*
 * Handles the reply to a social-token refresh and reports the result through the service's
 * loginStatusListener with the service's loginType. On success it parses the JSON body and stores
 * the access token, token type, expiry, an issue timestamp and the social provider id. A zero
 * expiry or a JSONException reports failure. Both the success and failure paths first clear
 * PrivoMexRestClient.loginInProgress.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class SocialLoginServiceRefreshSocialTokenClosure(private val service: SocialLoginService, private val socialLogin: SocialLogin) : AsyncHttpResponseHandler {
    override fun onSuccess(responseBody: ByteArray?, statusCode: Int) {
        // Inside run, loginStatusListener and loginType come from the service instance.
        this.service.run {


            // Cleared before parsing, so the flag is reset even when the body later returns early
            // or throws.
            PrivoMexRestClient.loginInProgress = false
            try {
                val response = JSONObject(String(responseBody!!))
                val accessToken = response.getString("access_token")
                val tokenType = response.getString("token_type")
                val expireDate = response.getDouble("expires_in")
                // An expires_in of 0 reports failure and returns before anything is written to
                // prefs.
                if (response.getDouble("expires_in") == 0.0) {
                    loginStatusListener!!.setSocialLoginStatus(false, loginType)
                    return
                }
                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
                val currentTime = simpleDateFormat.format(Calendar.getInstance().time)
                // With an empty token nothing is stored, yet the code below still reports success.
                if (accessToken!!.isNotEmpty()) {
                    Prefs.putString("social_issue_date", currentTime)
                    Util.setAccessToken(accessToken)
                    Util.setTokenType(tokenType)
                    Util.setExpireDate(expireDate)
                    Util.setLogin(true)
                    Prefs.putString("pref_social_user_id", this@SocialLoginServiceRefreshSocialTokenClosure.socialLogin.providerId)
                }
                if (loginStatusListener != null) {
                    loginStatusListener?.setSocialLoginStatus(true, loginType)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                if (loginStatusListener != null) {
                    loginStatusListener?.setSocialLoginStatus(false, loginType)
                }
            }

        }
    }

    override fun onFailure(statusCode: Int, content: String, error: Throwable) {
        PrivoMexRestClient.loginInProgress = false
        service.run {
            if (loginStatusListener != null) {
                loginStatusListener?.setSocialLoginStatus(false, loginType)
            }
        }

    }

    override fun onFinish() {

    }

    override fun onServiceUnavailable(message: String) {

    }

}
