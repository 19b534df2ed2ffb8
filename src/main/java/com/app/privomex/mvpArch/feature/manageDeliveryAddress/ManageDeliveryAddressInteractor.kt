package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository
import com.app.foodmandu.mvpArch.feature.repository.UpdateProfileRepository

class ManageDeliveryAddressInteractor {
    val addressRepository : ManageDeliveryAddressRepository = ManageDeliveryAddressRepository()
    val profileRepository : UpdateProfileRepository = UpdateProfileRepository()
}
