package com.app.foodmandu.mvpArch.feature.login

import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.feature.bottomNav.MainActivityInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class LoginPresenter : BasePresenter<LoginView>() {

    val loginInteractor = LoginInteractor()
    private val shoppingCartInteractor = ShoppingCartInteractor()
    private val mainActivityInteractor = MainActivityInteractor()

    // Checks the e-mail and password, then logs in with them
    fun login(email: String?, password: String) {
        ifViewAttached(SingleSubscriptionAction(email, 26, password, this))
    }
}
