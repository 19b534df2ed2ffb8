package com.app.foodmandu.mvpArch.feature.login

import com.app.foodmandu.feature.bottomNav.MainActivityInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class LoginPresenter : BasePresenter<LoginView>() {

    private val loginInteractor = LoginInteractor()
    private val shoppingCartInteractor = ShoppingCartInteractor()
    private val mainActivityInteractor = MainActivityInteractor()
}
