/*
 * Gives cart confirmation screens an object built from this repository and the order, delivery and
 * address details used to compute cart totals.
 */
package com.app.foodmandu.mvpArch.feature.repository

import app.cart.handler.CartTotalsSubscriber
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.disposables.CompositeDisposable

class CartConfirmRepository : BaseRepository() {
    /**
     * Returns the CartTotalsSubscriber itself rather than wrapping it in a Single, so the caller
     * decides how it is used.
     */
    fun cartTotals(
        token: String, amount: Float, vendorId: String, orderId: String?, deliveryTime: String?,
        deliveryType: Int, city: String?, street: String?, disposables: CompositeDisposable?
    ) = CartTotalsSubscriber(this, token, amount, vendorId, orderId, deliveryTime, deliveryType, city, street, disposables)
}
