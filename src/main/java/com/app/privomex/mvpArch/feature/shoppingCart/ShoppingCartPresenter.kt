package com.app.privomex.mvpArch.feature.shoppingCart

import com.app.privomex.feature.bottomNav.home.HomeInteractor
import com.app.privomex.feature.shared.base.BasePresenter

class ShoppingCartPresenter : BasePresenter<ShoppingCartView?>() {
    val interactor: ShoppingCartInteractor

    init {
        interactor = ShoppingCartInteractor()
        val homeInteractor = HomeInteractor()
    }
}
