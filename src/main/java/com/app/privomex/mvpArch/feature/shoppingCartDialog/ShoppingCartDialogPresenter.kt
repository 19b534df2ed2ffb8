package com.app.foodmandu.mvpArch.feature.shoppingCartDialog

import app.shoppingcart.PresenterViewAction
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.util.Util

class ShoppingCartDialogPresenter: BasePresenter<ShoppingCartDialogView>(){
    private val interactor: ShoppingCartDialogInteractor = ShoppingCartDialogInteractor()

    // puts the item in the user's basket at the server (ShoppingCart/Item), then saves it (ShoppingCartDialogView.saveCart);
    // a guest is told that a sign-in is needed (onLoginStatus("true"))
    fun addFoodToCart(foodCart: FoodCart) {
        if (!Util.isLoggedIn()) {
            ifViewAttached { view -> view.onLoginStatus("true") }
            return
        }
        ifViewAttached { view -> view.showProgress() }
        ifViewAttached(PresenterViewAction<ShoppingCartDialogView>(this, foodCart, 2))
    }
}
