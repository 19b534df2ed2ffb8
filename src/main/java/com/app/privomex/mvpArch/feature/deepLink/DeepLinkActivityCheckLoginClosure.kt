package com.app.privomex.mvpArch.feature.deepLink

import com.app.privomex.network.PrivoMexRestClient
import com.app.privomex.util.Util

class DeepLinkActivityCheckLoginClosure(val activity: DeepLinkActivity) : PrivoMexRestClient.AccessTokenTaskCompleteListener {

    override fun onAccessTokenComplete(response: String) {
        val socialLogin = Util.getSocialLogin()
        activity.handleLogin(socialLogin)
    }
}
