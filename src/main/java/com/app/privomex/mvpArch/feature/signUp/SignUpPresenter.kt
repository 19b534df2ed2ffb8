package com.app.privomex.mvpArch.feature.signUp

import com.app.privomex.feature.shared.base.BasePresenter

class SignUpPresenter : BasePresenter<SignUpView>() {

    val interactor = SignUpInteractor()
}
