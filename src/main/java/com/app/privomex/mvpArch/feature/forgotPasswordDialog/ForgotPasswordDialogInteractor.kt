/*
 * Passes the email from the presenter to the repository and returns its response. Any exception
 * the repository throws goes to the caller.
 */
package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

import com.app.foodmandu.model.response.GeneralSuccessMessageResponse
import com.app.foodmandu.mvpArch.feature.repository.ForgotPasswordDialogRepository

class ForgotPasswordDialogInteractor {

    val repository = ForgotPasswordDialogRepository()

    suspend fun sendRequestToServer(email: String): GeneralSuccessMessageResponse {
        return repository.sendRequestToServer(email)
    }
}
