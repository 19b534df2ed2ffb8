/*
 * Builds a cart Single for a token. With isCreate, it wraps a CartItemSubscriber in SingleCreate;
 * otherwise it asks the repository to delete the store's cart item. In both cases it yields null
 * when the presenter has no revamp interactor.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import app.cart.handler.CartItemSubscriber

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCreate

class StoreDetailTokenSingleFactory(
    private val presenter: StoreDetailRevampFragmentPresenter,
    private val storeId: Int?,
    private val isCreate: Boolean = false
) : (String) -> Single<*>? {
    override operator fun invoke(token: String): Single<*>? {
        return if (isCreate) {
            // SingleCreate runs the subscriber only when the Single is subscribed, so building it
            // starts no work.
            presenter.revampInteractor?.let { interactor ->
                SingleCreate(
                    CartItemSubscriber(
                        interactor.shoppingCartRepository,
                        token, storeId, presenter.disposables, 0
                    )
                )
            }
        } else {
            presenter.revampInteractor?.let { interactor ->
                interactor.shoppingCartRepository.deleteCartItem(token, storeId, presenter.disposables)
            }
        }
    }
}
