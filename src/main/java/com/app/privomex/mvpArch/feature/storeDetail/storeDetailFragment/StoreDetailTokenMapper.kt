/*
 * Maps a token to the shopping-cart fetch Single in every mode, and yields null when the presenter
 * has no cart interactor or repository.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import io.reactivex.Single

class StoreDetailTokenMapper(
    private val presenter: StoreDetailRevampFragmentPresenter,
    private val mode: Int
) : (String) -> Single<*>? {
    override operator fun invoke(token: String): Single<*>? {
        return when (mode) {
            else -> presenter.shoppingCartInteractor?.repository?.fetchShoppingCart(token, presenter.disposables)
        }
    }
}
