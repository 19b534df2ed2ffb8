package com.app.foodmandu.mvpArch.feature.login

import app.callbacks.SingleSubscriptionAction
import emitters.EmitterErrorAdapter
import com.app.foodmandu.feature.bottomNav.MainActivityInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartInteractor

class LoginPresenter : BasePresenter<LoginView>() {

    val loginInteractor = LoginInteractor()
    val shoppingCartInteractor = ShoppingCartInteractor()
    private val mainActivityInteractor = MainActivityInteractor()

    // Checks the e-mail and password, then logs in with them
    fun login(email: String?, password: String) {
        ifViewAttached(SingleSubscriptionAction(email, 26, password, this))
    }

    // The address chosen before logging in belongs to the account now: the profile is read again for its address id
    fun registerAddressAndGetAddressId() {
        ifViewAttached(EmitterErrorAdapter(this, 0))
    }

    // Leaving the login screen drops the requests still running
    fun backPressedAction() {
        disposables?.clear()
    }
}
