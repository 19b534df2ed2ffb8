/*
 * What a change-password presenter can do to its screen: show a success result or a warning, and
 * show or hide each field error and hint.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface ChangePasswordView : BaseView {
    fun showSuccessMessage(response: GeneralSuccessResponse?)

    fun showWarning2(message: String?)

    fun showOldPasswordError()

    fun hideOldPasswordError()

    fun showConfirmPasswordHint()

    fun hideConfirmPasswordHint()

    fun showConfirmPasswordError()

    fun hideConfirmPasswordError()

    fun showOldPasswordHint()

    fun hideOldPasswordHint()
}
