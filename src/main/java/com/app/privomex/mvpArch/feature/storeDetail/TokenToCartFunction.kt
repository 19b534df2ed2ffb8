/*
 * Maps a token to a shopping cart Single for the older presenter. Variant 0 wraps a
 * CartSubscriber, and any other variant calls fetchShoppingCart. Both return null when the cart
 * interactor is missing.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import app.cart.handler.CartSubscriber
import io.reactivex.internal.operators.single.SingleCreate

class TokenToCartFunction(private val presenter: StoreDetailPresenter, private val variant: Int) : (String) -> SingleCreate<*>? {
    override fun invoke(token: String): SingleCreate<*>? {
        return when (variant) {
            0 -> presenter.shoppingCartInteractor?.let {
                SingleCreate(CartSubscriber(it.repository, token, presenter.disposables, 1))
            }
            else -> presenter.shoppingCartInteractor?.repository?.fetchShoppingCart(token,presenter.disposables)
        }
    }

}
