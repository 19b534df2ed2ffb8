/*
 * Access-token listener for the splash screen. Once the token task completes, it reads the stored
 * social login from Util and hands it to the activity's loginWithSocial.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.Util

class SplashScreenActivityCheckLoginClosure(private val activity: SplashScreenActivity) : PrivoMexRestClient.AccessTokenTaskCompleteListener {


    override fun onAccessTokenComplete(accessToken: String?) {

        // The accessToken argument is not read here.
        val socialLogin = Util.getSocialLogin()
        activity.loginWithSocial(socialLogin)
    }
}
