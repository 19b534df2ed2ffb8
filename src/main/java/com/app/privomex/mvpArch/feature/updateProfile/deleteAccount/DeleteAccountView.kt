/*
 * Holds the callbacks the delete-account presenter uses: the reasons form, the success response
 * after deletion, and a status code with message after a login error triggers logout.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse

interface DeleteAccountView: BaseView {
    fun showReasons(response: DeleteAccountFormResponse?)

    fun showDeleteSuccess(generalSuccessResponse: GeneralSuccessResponse)

    fun setGuestLoginStatus(statusCode: Int, message: String?)
}
