/*
 * Passes the cart-confirm arguments unchanged to CartConfirmRepository.cartTotals and returns that
 * result wrapped in an RxJava SingleCreate.
 */
package com.app.foodmandu.mvpArch.feature.cartConfirm

import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleCreate

class CartConfirmInteractor {

	internal val repository: CartConfirmRepository = CartConfirmRepository()

	fun createCartConfirm(
		token: String,
		amount: Float,
		vendorId: String,
		orderId: String?,
		deliveryTime: String?,
		deliveryType: Int,
		city: String?,
		street: String?,
		compositeDisposable: CompositeDisposable?
	): SingleCreate<*> {
		// SingleCreate needs a SingleOnSubscribe, so cartTotals must return one; its subscribe
		// step runs on each subscription to the returned Single.
		return SingleCreate(
			repository.cartTotals(token, amount, vendorId, orderId, deliveryTime, deliveryType, city, street, compositeDisposable)
		)
	}
}
