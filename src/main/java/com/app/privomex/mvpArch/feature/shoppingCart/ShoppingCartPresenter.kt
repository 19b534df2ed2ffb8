/*
 * Presenter for ShoppingCartView that creates its interactor at construction. The HomeInteractor
 * built in init lives only as a local value.
 */
package com.app.foodmandu.mvpArch.feature.shoppingCart

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter

class ShoppingCartPresenter : BasePresenter<ShoppingCartView>() {
    val interactor: ShoppingCartInteractor

    init {
        interactor = ShoppingCartInteractor()
        val homeInteractor = HomeInteractor()
    }
}
