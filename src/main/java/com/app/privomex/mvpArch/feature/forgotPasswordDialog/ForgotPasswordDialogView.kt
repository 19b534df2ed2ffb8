/*
 * Callbacks the presenter drives for the dialog. Progress methods come from BaseView.
 */
package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessMessageResponse

interface ForgotPasswordDialogView: BaseView {
    fun showErrorMessage()
    fun showAlert()
    fun showSuccess(response: GeneralSuccessMessageResponse?)
    fun showMessage2(message: String?)
}
