/*
 * Presenter for SignUpView that owns one SignUpInteractor, created with the presenter.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import com.app.foodmandu.feature.shared.base.BasePresenter

class SignUpPresenter : BasePresenter<SignUpView>() {

    val interactor = SignUpInteractor()
}
