/*
 * Fetches a Google OAuth access token off the main thread for the account in the given
 * GoogleAsync, then reports the login over EventBus. The caller must set context before execute.
 * doInBackground writes the token into the same GoogleAsync it returns, and notes any exception in
 * tokenFailed. onPostExecute always stores the profile in Prefs, then either posts a failed
 * SocialLoginEvent or saves the login and posts a successful one.
 */
package com.app.foodmandu.mvpArch.feature.login.reqClass

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.event.SocialLoginEvent
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.prefs.Prefs
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import org.greenrobot.eventbus.EventBus
import java.io.IOException

@SuppressLint("StaticFieldLeak")
class GetGoogleAuthToken : AsyncTask<GoogleAsync, Void, GoogleAsync>() {

     var context: Context? = null

    private var tokenFailed = false

    override fun doInBackground(vararg params: GoogleAsync?): GoogleAsync? {

        try {
            // If context or the first argument is null, the let chain gives null, and toString()
            // turns that into the text "null".
            val token = this.context?.let { context ->
                params[0]?.let { async ->
                    GoogleAuthUtil.getToken(
                        context, async.accountName,
                        "oauth2:profile email", Bundle()
                    )
                }
            }.toString()
            params[0]?.accessToken = token
            return params[0]

        } catch (ex: IOException) {
            ex.printStackTrace()
            // onPostExecute reads this flag and then skips Util.saveSocialLogin.
            tokenFailed = true
        } catch (ex: GoogleAuthException) {
            ex.printStackTrace()
            tokenFailed = true
        }

        return params[0]
    }

    override fun onPostExecute(googleAsync: GoogleAsync) {
        super.onPostExecute(googleAsync)
        val name = googleAsync.displayName
        val email = googleAsync.email
        Prefs.putString("prefs_google_profile_name", name)
        Prefs.putString("prefs_google_profile_email", email)
        Prefs.putString("prefs_g_profile_img", googleAsync.imageUrl)

        val socialLogin =
            SocialLogin(
                email ?: "", email ?: "" ,name ?: "", SocialLoginType.GOOGLE,
                googleAsync.accessToken, googleAsync.userId
            )
        if (tokenFailed) {
            EventBus.getDefault().post(SocialLoginEvent(false, socialLogin))
            return
        }
        Util.saveSocialLogin(socialLogin)

        EventBus.getDefault().post(SocialLoginEvent(true, socialLogin))
    }
}
