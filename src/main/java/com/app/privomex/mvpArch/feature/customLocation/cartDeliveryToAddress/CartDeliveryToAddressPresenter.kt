/*
 * Presenter for CartDeliveryToAddressView that owns one interactor, created with it, and adds
 * nothing else.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.feature.shared.base.BasePresenter

class CartDeliveryToAddressPresenter : BasePresenter<CartDeliveryToAddressView>() {
    val interactor = CartDeliveryToAddressInteractor()
}
