/*
 * Maps a token string to a cart fetch, a single built around CartSubscriber, or an app info fetch,
 * chosen by kind.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import app.cart.handler.CartSubscriber
import io.reactivex.internal.operators.single.SingleCreate
import kotlin.jvm.functions.Function1

class PresenterTokenFunction(val presenter: StoreDetailFragmentPresenter, val kind: Int) :
        Function1<Any?,Any?> {

    override fun invoke(p1: Any?): Any? {
        val token = p1 as String
        return when (kind) {
            // Kinds 0 and 1 return null when the presenter has no cart interactor. The fallback
            // kind throws if disposables is null.
            0 -> presenter.cartInteractor?.repository?.fetchShoppingCart(token, presenter.disposables)
            1 -> presenter.cartInteractor?.let { SingleCreate(CartSubscriber(it.repository, token, presenter.disposables, 1)) }
            else -> presenter.homeInteractor.fetchAppInfo(token, presenter.disposables!!)
        }
    }
}
