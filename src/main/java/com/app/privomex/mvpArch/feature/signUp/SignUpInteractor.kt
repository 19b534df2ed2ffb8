/*
 * Holds one SignUpRepository, created together with the interactor.
 */
package com.app.foodmandu.mvpArch.feature.signUp

import com.app.foodmandu.mvpArch.feature.repository.SignUpRepository

class SignUpInteractor {

    val repository = SignUpRepository()

}
