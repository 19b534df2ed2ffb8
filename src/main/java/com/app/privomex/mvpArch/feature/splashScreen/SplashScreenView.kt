package com.app.privomex.mvpArch.feature.splashScreen

import com.app.privomex.feature.shared.base.BaseView
import com.app.privomex.model.SocialLogin
import com.app.privomex.model.login.LoginResponseDto
import com.app.privomex.model.response.userinfo.UserInfoResponse

interface SplashScreenView : BaseView {

    fun showUserInfo(userInfoResponse: UserInfoResponse)

    fun showLoginResult(loginResult: LoginResponseDto)

    fun showHomeScreen()

    fun showErrorMessage(errorMessage: String)

    fun showSocialLoginResult(loginResult: LoginResponseDto, socialLogin: SocialLogin)
}
