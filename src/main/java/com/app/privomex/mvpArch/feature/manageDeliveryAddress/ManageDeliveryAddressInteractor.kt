/*
 * Pairs an address repository with a profile repository, each built once per interactor and
 * exposed as a plain Java field.
 */
package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository

class ManageDeliveryAddressInteractor {
    @JvmField val addressRepository : ManageDeliveryAddressRepository = ManageDeliveryAddressRepository()
    @JvmField val profileRepository : UpdateProfileRepository = UpdateProfileRepository()
}
