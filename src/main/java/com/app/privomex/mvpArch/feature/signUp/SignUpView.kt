package com.app.privomex.mvpArch.feature.signUp

import com.app.privomex.feature.shared.base.BaseView
import com.app.privomex.model.response.GeneralSuccessResponse

interface SignUpView : BaseView {
    fun showErrorToast(message: String)

    fun showRegistrationError()

    fun showSignUpSuccess(response: GeneralSuccessResponse?)

    fun showFirstNameError()

    fun showPhoneError()

    fun showLastNameError()

    fun showEmailError(messageRes: Int)

    fun showPasswordError(messageRes: Int)

    fun showConfirmPasswordError(messageRes: Int)
}
