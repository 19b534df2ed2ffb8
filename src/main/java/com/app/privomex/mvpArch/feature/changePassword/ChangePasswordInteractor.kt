/*
 * Holds the repository through which a password change is sent.
 */
package com.app.foodmandu.mvpArch.feature.changePassword

import com.app.foodmandu.mvpArch.feature.repository.ChangePasswordRepository

class ChangePasswordInteractor {
    val repository = ChangePasswordRepository()
}
