/*
 * Maps a token to a cart Single for the revamp presenter, with the variant fixed by the
 * constructor used. The three-argument form wraps a CartItemSubscriber in SingleCreate. The
 * two-argument form calls deleteCartItem on the shopping cart repository.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import app.cart.handler.CartItemSubscriber
import io.reactivex.internal.operators.single.SingleCreate

class TokenToCartFetchFunction :
    (String) -> SingleCreate<*>? {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the two-argument one.
     */
    private val variant: Int
    private val presenter: StoreDetailRevampPresenter
    private val categoryId: Int?

    constructor(presenter: StoreDetailRevampPresenter, categoryId: Int?) {
        variant = 1
        this.presenter = presenter
        this.categoryId = categoryId
    }

    constructor(presenter: StoreDetailRevampPresenter, categoryId: Int?, itemId: Int?) {
        variant = 0
        this.presenter = presenter
        this.categoryId = categoryId
    }

    /**
     * Returns null when the presenter has no storeDetailInteractor. In the delete branch it also
     * returns null when the repository is null.
     */
    override fun invoke(token: String): SingleCreate<*>? {
        return when (variant) {
            0 -> presenter.storeDetailInteractor?.let {
                SingleCreate(CartItemSubscriber(it.shoppingCartRepository, token, categoryId, presenter.disposables, 0))
            }
            else -> presenter.storeDetailInteractor?.shoppingCartRepository?.deleteCartItem(
                token,
                categoryId,
                presenter.disposables
            )
        }
    }

}
