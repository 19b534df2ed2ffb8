package com.app.privomex.mvpArch.feature.splashScreen

import com.app.privomex.network.PrivoMexRestClient
import com.app.privomex.util.Util

class SplashScreenActivityCheckLoginClosure(private val activity: SplashScreenActivity) : PrivoMexRestClient.AccessTokenTaskCompleteListener {


    override fun onAccessTokenComplete(accessToken: String) {

        val socialLogin = Util.getSocialLogin()
        activity.loginWithSocial(socialLogin)
    }
}
