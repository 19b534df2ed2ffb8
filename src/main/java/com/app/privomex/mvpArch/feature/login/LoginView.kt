/*
 * Declares the callbacks a login screen implements, through which login, social login and
 * user-info results, errors, messages and progress changes reach the view.
 */
package com.app.foodmandu.mvpArch.feature.login

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.response.userinfo.UserInfoResponse

interface LoginView : BaseView {
    /**
     * Marked override, so this signature has to keep matching the one in BaseView.
     */
    override fun showProgress()
    /**
     * The response is nullable, so implementations must handle a null result.
     */
    fun onLoginSuccess(loginResponse: LoginResponseDto?)
    fun showErrorMessage()
    fun showUserInfo(response: UserInfoResponse?)
    fun onLoginFailed()
    override fun showMessage(message: String?)
    fun onSocialLoginSuccess(loginResponse: LoginResponseDto?, socialLogin: SocialLogin?)
    fun showErrorResId(id: Int)

    fun showMessageResId(id: Int)

    fun registerAddressLater()

    fun hideProgress5()

    fun showMessage5(string: String?)
}
