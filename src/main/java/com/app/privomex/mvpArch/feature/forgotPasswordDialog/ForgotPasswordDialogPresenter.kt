/*
 * Runs the reset request in a coroutine on the main scope and maps its result to view callbacks.
 * Progress is hidden on success and on both failure paths.
 */
package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

import com.app.foodmandu.feature.shared.base.BasePresenter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ForgotPasswordDialogPresenter: BasePresenter<ForgotPasswordDialogView>() {

    val interactor = ForgotPasswordDialogInteractor()

    /**
     * ErrorException is caught before Throwable. An unauthorized code shows the server's message
     * through showMessage2. Any other code or exception shows the generic error. A null view skips
     * every callback.
     */
    fun sendRequestToServer(email: String) {
        MainScope().launch {
            try {
                val response = interactor.sendRequestToServer(email)
                view?.hideProgress()
                view?.showSuccess(response)
            } catch (e: ErrorException) {
                view?.hideProgress()
                if (e.code == ApiErrorCode.UNAUTHORIZED.code) {
                    view?.showMessage2(e.message)
                } else {
                    view?.showErrorMessage()
                }
            } catch (e: Throwable) {
                view?.hideProgress()
                view?.showErrorMessage()
            }
        }
    }
}
