/*
 * Creates one UpdateProfileRepository per interactor and exposes it as a public property.
 */
package com.app.foodmandu.mvpArch.feature.updateProfile

import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository

class UpdateProfileInteractor {
    val repository = UpdateProfileRepository()

}
