/*
 * Drives the delete-account screen. fetchReasons and postDeleteAccount each subscribe to a stream
 * from DeleteAccountInteractor, change the view's progress state when the subscription starts and
 * again after the stream ends, and pass the result to DeleteAccountView. Both add their
 * subscription to the shared disposables container. Both answer a login error by logging out
 * through AccountInteractor and then reporting the code and message to the view.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.base.MasterSubscriber
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.mvpArch.feature.account.AccountInteractor

class DeleteAccountPresenter : BasePresenter<DeleteAccountView>() {
    val interactor: DeleteAccountInteractor = DeleteAccountInteractor()
    val accountInteractor: AccountInteractor = AccountInteractor()

    fun fetchReasons(checkJustDeliver: Boolean) {
        // Runs only inside ifViewAttached. Because of the safe call on disposables, the
        // subscription is not tracked when that container is null.
        ifViewAttached { view ->
            disposables?.add(interactor.getReasons(checkJustDeliver)
                .doOnSubscribe { view?.hideProgress() }
                .doAfterTerminate { view?.showProgress() }
                .subscribeWith(object : MasterSubscriber<DeleteAccountFormResponse>() {
                    override fun next(deleteAccountFormResponse: DeleteAccountFormResponse) {
                        view?.showReasons(deleteAccountFormResponse)
                    }

                    // The view gets setGuestLoginStatus from the logout callback, so the error is
                    // reported only once logout calls back.
                    override fun loginError(code: Int, message: String) {
                        accountInteractor.logout(view.getContext()) { logoutStatus ->
                            view?.setGuestLoginStatus(code, message)
                        }
                    }
                })
            )
        }

    }

    /**
     * Follows the same flow as fetchReasons; the request, null included, goes to the repository
     * exactly as given.
     */
    fun postDeleteAccount(request: DeleteAccountRequest?) {
        ifViewAttached { view ->
            disposables?.add(interactor.postDeleteAccount(request)
                .doOnSubscribe { view?.hideProgress() }
                .doAfterTerminate { view?.showProgress() }
                .subscribeWith(object : MasterSubscriber<GeneralSuccessResponse?>() {
                    override fun next(generalSuccessResponse: GeneralSuccessResponse?) {
                        view?.showDeleteSuccess(generalSuccessResponse!!)
                    }

                    override fun loginError(code: Int, message: String) {
                        accountInteractor.logout(view.getContext()) { logoutStatus ->
                            view?.setGuestLoginStatus(code, message)
                        }
                    }
                }))
        }

    }

}
