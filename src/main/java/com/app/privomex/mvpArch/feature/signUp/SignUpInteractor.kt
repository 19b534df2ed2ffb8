package com.app.privomex.mvpArch.feature.signUp

import com.app.privomex.mvpArch.feature.repository.SignUpRepository

class SignUpInteractor {

    val repository = SignUpRepository()

}
