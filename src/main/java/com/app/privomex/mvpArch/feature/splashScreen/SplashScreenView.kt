/*
 * Callbacks the splash screen implements to receive user info, login and social-login results,
 * error messages, and the request to show home.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.response.userinfo.UserInfoResponse

interface SplashScreenView : BaseView {

    fun showUserInfo(userInfoResponse: UserInfoResponse?)

    fun showLoginResult(loginResult: LoginResponseDto?)

    fun showHomeScreen()

    fun showErrorMessage(errorMessage: String?)

    /**
     * Passes the SocialLogin alongside the result so the implementer knows which social login
     * produced it.
     */
    fun showSocialLoginResult(loginResult: LoginResponseDto?, socialLogin: SocialLogin?)
}
