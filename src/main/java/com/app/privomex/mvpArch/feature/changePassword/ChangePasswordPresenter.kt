/*
 * A presenter bound to ChangePasswordView, which creates and keeps one ChangePasswordInteractor.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import com.app.foodmandu.feature.shared.base.BasePresenter

class ChangePasswordPresenter : BasePresenter<ChangePasswordView>() {
    /**
     * Java code sees this as a plain public field, with no getter.
     */
    @JvmField
    val interactor = ChangePasswordInteractor()
}
