/*
 * Contract the sign-up screen implements so that results can be shown: a toast, registration
 * failure or success, and per-field errors.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface SignUpView : BaseView {
    fun showErrorToast(message: String?)

    fun showRegistrationError()

    fun showSignUpSuccess(response: GeneralSuccessResponse?)

    fun showFirstNameError()

    fun showPhoneError()

    fun showLastNameError()

    /**
     * messageRes is a string resource id, which the implementer resolves with getString, so the
     * caller chooses the exact message.
     */
    fun showEmailError(messageRes: Int)

    fun showPasswordError(messageRes: Int)

    fun showConfirmPasswordError(messageRes: Int)

    fun showPasswordMismatchError()
}
