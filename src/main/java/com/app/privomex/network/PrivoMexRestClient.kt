/*
 * Routes every request through a login gate before it is sent. ensureLoggedIn either hands control
 * straight to a Handler.Callback or, if the stored token has expired, first starts a social or
 * guest token refresh whose listener receives that callback. Each request helper wraps its
 * arguments in a callback object and passes it to ensureLoggedIn, so the request is sent only when
 * that callback is invoked. The loginInProgress flag and the single shared client are common to
 * all callers; setLoginType keeps three preference flags mutually exclusive, and
 * GetAccessTokenTask fetches a Google OAuth token off the main thread and delivers it to a
 * listener.
 */
package com.app.foodmandu.network

import android.accounts.Account
import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.app.foodmandu.PrivoMexApplication
import com.app.foodmandu.apiInterface.AsyncHttpClient
import com.app.foodmandu.apiInterface.AsyncHttpResponseHandler
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.feature.http.GuestLoginHttpService
import com.app.foodmandu.feature.http.LanlaToHttpServiceGetMatchListClosure
import com.app.foodmandu.feature.http.SocialLoginService
import com.app.foodmandu.feature.http.SocialLoginServiceRefreshSocialTokenClosure
import com.app.foodmandu.feature.shared.repository.RiderTipRepositoryCancelTipClosure1x1
import com.app.foodmandu.model.LoginType
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import com.google.android.gms.auth.GoogleAuthUtil
import app.handlers.MessageDispatcher
import app.network.async.GetRetryMessageHandler
import app.network.async.MethodRetryMessageHandler
import app.network.async.RequestMessageHandler

class PrivoMexRestClient {
    companion object {
        // Set while a token refresh is running; requests arriving meanwhile are retried a moment later.
        @JvmField
        var loginInProgress = false
        @JvmField
        val client = AsyncHttpClient()

        /**
         * The busy-wait retries through postDelayed on the main looper rather than recursing
         * directly, so the stack does not grow and the retry runs on the main thread whatever
         * thread made the first call.
         */
        @JvmStatic
        fun ensureLoggedIn(handlerCallback: Handler.Callback) {
            if (loginInProgress) {
                Handler(Looper.getMainLooper()).postDelayed({ ensureLoggedIn(handlerCallback) }, 500)
                return
            }
            // When the token has expired, a saved social login takes priority; otherwise the guest
            // refresh path runs.
            if (Util.isTokenExpired()) {
                if (Util.isSocialLogin()) {
                    val service = SocialLoginService()
                    service.loginStatusListener = CheckGuestLoginListener(handlerCallback)
                    val user = Util.getSocialLogin()
                    val requestParams = RequestParams()
                    // With no saved social user there is nothing to refresh, so the listener is
                    // told at once that login failed, with type GOOGLE, and no network call is
                    // made.
                    if (user == null) {
                        service.loginType = SocialLoginType.GOOGLE
                        service.loginStatusListener!!.setSocialLoginStatus(false, service.loginType)
                        return
                    }
                    // Null name fields are sent as empty strings, while token and providerId are
                    // passed as they are.
                    requestParams.put("UserName", user.userName ?: "")
                    requestParams.put("Email", user.email ?: "")
                    requestParams.put("FullName", user.fullName ?: "")
                    requestParams.put("Platform", "Android")
                    service.loginType = SocialLoginType.GOOGLE
                    // Any social type other than FACEBOOK is sent with provider Google.
                    if (user.socialLoginType == SocialLoginType.FACEBOOK) {
                        service.loginType = SocialLoginType.FACEBOOK
                        requestParams.put("Provider", "Facebook")
                    } else {
                        requestParams.put("Provider", "Google")
                    }
                    requestParams.put("ExternalAccessToken", user.token)
                    requestParams.put("TestMode", "false")
                    requestParams.put("ProviderId", user.providerId)
                    // The flag is raised before the post, so ensureLoggedIn calls that arrive
                    // while the request is in flight go into the 500 ms wait instead of starting a
                    // second refresh.
                    loginInProgress = true
                    client.post(
                        toAbsoluteUrl("Account/ObtainLocalAccessTokenForExternalLogin"),
                        requestParams,
                        "",
                        SocialLoginServiceRefreshSocialTokenClosure(service, user)
                    )
                    return
                }
                // Both guest branches attach the same kind of listener; they differ only in
                // whether a stored refresh token is set before doGuestLoginAndRefreshToken runs.
                val guestLoginService = GuestLoginHttpService()
                val userCredentials = Util.getUserCredentials()
                if (userCredentials == null) {
                    guestLoginService.listener = GuestLoginStatusListener(handlerCallback)
                    guestLoginService.doGuestLoginAndRefreshToken()
                    return
                }
                val refreshToken = userCredentials.refreshToken
                guestLoginService.listener = GuestLoginStatusListener(handlerCallback)
                guestLoginService.refreshToken = refreshToken
                guestLoginService.doGuestLoginAndRefreshToken()
                return
            }
            // With a valid token the callback runs synchronously on the caller's thread, with a
            // message whose what is 1.
            val message = Message()
            message.what = 1
            handlerCallback.handleMessage(message)
        }

        /**
         * The guest flag is cleared first, then exactly one of the three type flags is set true;
         * for FACEBOOK that gives google false, facebook true, privomex false.
         */
        @JvmStatic
        fun setLoginType(type: LoginType.Type) {
            Util.setGuestLogin(false)
            when (type) {
                LoginType.Type.GOOGLE -> {
                    Prefs.putBoolean("prefs_lg_type_google", true)
                    Prefs.putBoolean("prefs_lg_type_facebook", false)
                    Prefs.putBoolean("prefs_lg_type_privomex", false)
                }

                LoginType.Type.FACEBOOK -> {
                    Prefs.putBoolean("prefs_lg_type_google", false)
                    Prefs.putBoolean("prefs_lg_type_facebook", true)
                    Prefs.putBoolean("prefs_lg_type_privomex", false)
                }

                LoginType.Type.PRIVOMEX -> {
                    Prefs.putBoolean("prefs_lg_type_google", false)
                    Prefs.putBoolean("prefs_lg_type_facebook", false)
                    Prefs.putBoolean("prefs_lg_type_privomex", true)
                }
            }
        }

        /**
         * Nothing is sent here: the dispatcher is only invoked once ensureLoggedIn has confirmed
         * or refreshed the token.
         */
        @JvmStatic
        fun postJson(responseHandler: AsyncHttpResponseHandler?, params: RequestParams?) {
            ensureLoggedIn(
                MessageDispatcher(
                    params, responseHandler, 2
                )
            )
        }

        @JvmStatic
        fun postJson(responseHandler: RiderTipRepositoryCancelTipClosure1x1?, payload: Any?) {
            ensureLoggedIn(
                MessageDispatcher(
                    payload, responseHandler, 3
                )
            )
        }

        /**
         * No response handler is passed; only the match list callback goes to the dispatcher.
         */
        @JvmStatic
        fun getV1(matchListCallback: LanlaToHttpServiceGetMatchListClosure?) {
            ensureLoggedIn(
                MessageDispatcher(
                    matchListCallback, null, 11
                )
            )
        }

        /**
         * This overload wraps context, handler, params and URL in one retry handler; the overload
         * further down takes no params and uses a different wrapper.
         */
        @JvmStatic
        fun get(context: Context?, responseHandler: AsyncHttpResponseHandler, params: RequestParams?, requestUrl: String) {
            ensureLoggedIn(
                GetRetryMessageHandler(
                    context, responseHandler, params, requestUrl
                )
            )
        }

        /**
         * post and delete build the same handler type and differ only in the final integer
         * argument.
         */
        @JvmStatic
        fun post(responseHandler: AsyncHttpResponseHandler, params: RequestParams, requestUrl: String) {
            ensureLoggedIn(
                MethodRetryMessageHandler(
                    requestUrl, params, responseHandler, 1
                )
            )
        }

        @JvmStatic
        fun delete(responseHandler: AsyncHttpResponseHandler, params: RequestParams, requestUrl: String) {
            ensureLoggedIn(
                MethodRetryMessageHandler(
                    requestUrl, params, responseHandler, 0
                )
            )
        }

        @JvmStatic
        fun get(context: Context, responseHandler: AsyncHttpResponseHandler, url: String) {
            ensureLoggedIn(
                RequestMessageHandler(
                    url, responseHandler, context, 0
                )
            )
        }

        /**
         * Any path starting with "http", including "https", is treated as already absolute and
         * returned unchanged; anything else, for example
         * "Account/ObtainLocalAccessTokenForExternalLogin", gets the fixed base prefix.
         */
        @JvmStatic
        fun toAbsoluteUrl(relativeUrl: String): String {
            return if (relativeUrl.startsWith("http")) {
                relativeUrl
            } else {
                "https://service.example/webapi/api/v2/$relativeUrl"
            }
        }
    }

    interface AccessTokenTaskCompleteListener {
        fun onAccessTokenComplete(result: String?)
    }

    /**
     * A null context is allowed and is replaced in the background by the application instance.
     */
    @SuppressLint("StaticFieldLeak")
    class GetAccessTokenTask(var context: Context?, val listener: AccessTokenTaskCompleteListener) :
        AsyncTask<Void, Void, String>() {

        public override fun doInBackground(vararg voids: Void): String {
            try {
                if (this.context == null) {
                    this.context = PrivoMexApplication.instance
                }
                // The first stored user's email names the Google account; if the list is empty the
                // index throws, the catch handles it, and the result is "".
                val account = Account(UserInfo.getAll()[0].email, "com.google")
                // The token is written to preferences only when one is actually returned.
                val token = context?.let {
                    GoogleAuthUtil.getToken(it, account, "oauth2:profile email", Bundle()).also { token ->
                        Prefs.putString("pref_social_token", token)
                    }
                }
                // A context that is still null yields "" rather than null, because the task's
                // result type is non-null.
                return token ?: ""
            } catch (exception: Exception) {
                exception.printStackTrace()
                exception.message
                return ""
            }
        }

        /**
         * This runs on the main thread after doInBackground and passes the result, possibly "",
         * straight to the listener.
         */
        public override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            listener.onAccessTokenComplete(result)
        }
    }
}
