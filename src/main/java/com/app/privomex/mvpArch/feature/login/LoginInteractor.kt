/*
 * Exposes a login repository and an update-profile repository as public fields, with no methods of
 * its own.
 */
package com.app.foodmandu.mvpArch.feature.login

import com.app.foodmandu.mvpArch.feature.repository.LoginRepository
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository

class LoginInteractor {

    val loginRepository = LoginRepository()
    val updateProfileRepository = UpdateProfileRepository()
}
