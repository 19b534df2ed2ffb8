/*
 * Builds a token request and posts it through the shared rest client, passing this service to the
 * GuestLoginResponseHandler. A stored refresh token selects the refresh grant, and otherwise the
 * password grant is sent. A progress indicator is shown only when showProgress is true.
 */
package com.app.foodmandu.feature.http

import android.content.Context
import com.app.foodmandu.R
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.model.listener.GuestLoginHttpListener
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util

class GuestLoginHttpService {
        var showProgress = false
        var context: Context? = null
    var listener: GuestLoginHttpListener? = null

    var refreshToken: String? = null

        fun doGuestLoginAndRefreshToken() {
            val params = RequestParams()
            params.put("client_id", "MobileApp_Android")
            params.put("client_secret", "secret")
            // Null and empty are both treated as no token, so either one falls back to the
            // password grant.
            if (refreshToken != null && refreshToken!!.isNotEmpty()) {
                params.put("refresh_token", refreshToken)
                params.put("grant_type", "refresh_token")
            } else {
                params.put("grant_type", "password")
            }
            if (showProgress) {
                context?.getString(R.string.app_progress_login)
                Util.showProgress(context)
            }

            // Sets the client's shared login flag before the post starts.
            PrivoMexRestClient.loginInProgress = true
            PrivoMexRestClient.client.post(
                "https://delivery.example/webapi/" + "token",
                params,
                "",
                GuestLoginResponseHandler(this)
            )
        }
}
