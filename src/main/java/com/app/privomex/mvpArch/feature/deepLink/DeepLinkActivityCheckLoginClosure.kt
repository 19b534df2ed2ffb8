/*
 * When an access-token request completes, it ignores the response, reads the stored social-login
 * value and passes it to the activity's social login.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util

class DeepLinkActivityCheckLoginClosure(val activity: DeepLinkActivity) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(response: String?) {
        val socialLogin = Util.getSocialLogin()
        activity.loginWithSocial(socialLogin)
    }
}
