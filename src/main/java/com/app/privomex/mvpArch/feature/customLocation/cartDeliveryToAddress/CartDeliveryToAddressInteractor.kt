/*
 * Holds one AddAddressRepository, created together with each interactor instance.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.mvpArch.feature.repository.AddAddressRepository

class CartDeliveryToAddressInteractor {
    val repository: AddAddressRepository = AddAddressRepository()
}
