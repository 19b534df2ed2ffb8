package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import kotlin.jvm.functions.Function1

class PresenterTokenFunction(val presenter: StoreDetailFragmentPresenter, val kind: Int) :
        Function1<Any?,Any?> {

    override fun invoke(p1: Any?): Any? {
        val token = p1 as String
        return when (kind) {
            0 -> presenter.cartInteractor?.fetchShoppingCart(token, presenter.disposables)
            1 -> presenter.cartInteractor?.fetchAddress(token, presenter.disposables)
            else -> presenter.homeInteractor.fetchAppInfo(token, presenter.disposables)
        }
    }
}
