/*
 * Loads the info list for the delete-account important-note screen and hands it to the view
 * together with the caller's isContinue flag.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote

import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.base.MasterSubscriber
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse

class DeleteAccountImportantNotePresenter : BasePresenter<DeleteAccountImportantNoteView>() {
    /**
     * Declared lateinit, so it must be assigned before checkInfoList runs; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: DeleteAccountImportantNoteInteractor

    /**
     * Always requests with checkJustDeliver set to true; isContinue is never sent to the
     * repository, only forwarded as is to showInfoList.
     */
    fun checkInfoList(isContinue: Boolean) {
        ifViewAttached { view ->
            disposables?.add(interactor.getInfoList(true)
                .doOnSubscribe { view?.hideProgress() }
                .doAfterTerminate { view?.showProgress() }
                .subscribeWith(object : MasterSubscriber<DeleteAccountFormResponse?>() {
                    override fun next(deleteAccountFormResponse: DeleteAccountFormResponse?) {
                        view?.showInfoList(deleteAccountFormResponse, isContinue)
                    }

                }))
        }
    }
}
