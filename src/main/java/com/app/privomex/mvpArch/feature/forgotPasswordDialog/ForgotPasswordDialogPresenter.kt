package com.app.foodmandu.mvpArch.feature.forgotPasswordDialog

import com.app.foodmandu.feature.shared.base.BasePresenter
import kotlinx.coroutines.launch

class ForgotPasswordDialogPresenter: BasePresenter<ForgotPasswordDialogView>() {

    private val interactor = ForgotPasswordDialogInteractor()

    fun sendRequestToServer(email: String) {
        presenterScope.launch {
            try {
                val response = interactor.sendRequestToServer(email)
                viewState.hideProgress()
                viewState.showSuccess(response)
            } catch (e: ErrorException) {
                viewState.hideProgress()
                if (e.code == ApiErrorCode.UNAUTHORIZED.code) {
                    viewState.showMessage2(e.message)
                } else {
                    viewState.showErrorMessage()
                }
            } catch (e: Exception) {
                viewState.hideProgress()
                viewState.showErrorMessage()
            }
        }
    }
}
