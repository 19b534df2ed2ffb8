/*
 * Declares the screen callbacks for a profile update: per-field errors, display of loaded UserInfo
 * and a success message, on top of BaseView.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface UpdateProfileView : BaseView {
    fun showFirstNameError()

    override fun hideProgress()

    fun showUserInfo(userInfo: UserInfo)

    /**
     * The response is nullable, so implementers must handle a null argument.
     */
    fun showSuccessMessage(response: GeneralSuccessResponse?)

    fun showPhoneError()

    override fun showMessage(message: String?)

    fun showLastNameError()

    fun showInvalidPhoneError()
}
