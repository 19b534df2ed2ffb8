/*
 * Applies a quantity picked in an update dialog to a food item. For a logged-in user it shows
 * progress and sends the change to the presenter as a FoodCart with code 22, the same path
 * addToCart takes. A guest is sent to the login screen instead, and the current activity is
 * closed.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import android.content.Intent
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.mvpArch.feature.login.LoginActivity
import com.app.foodmandu.mvpArch.feature.shared.listeners.UpdateItemClickListener
import com.app.foodmandu.util.Util
import app.shoppingcart.PresenterViewAction

class CartFragmentUpdateDataInViewClosure4(val cartFragment: CartFragment) : UpdateItemClickListener{
    override fun onUpdateItemClick(quantity: Int?, food: Food) {
        // The quantity is written before the login check, so the food object changes even when the
        // user is sent to log in.
        food.setQuantity(quantity!!.toFloat())
        if (Util.isLoggedIn()) {
            Util.showProgress(cartFragment.activity)
            val foodCart = FoodCart()
            foodCart.note = food.comment
            foodCart.quantity = food.quantity
            foodCart.vendorId = food.restaurantId?.toInt()
            foodCart.productId = food.foodId.toString()
            cartFragment.presenter.ifViewAttached(PresenterViewAction(cartFragment.presenter, foodCart, 22))

        } else {
            val i = Intent(cartFragment.activity, LoginActivity::class.java)
            cartFragment.startActivity(i)
            cartFragment.requireActivity().finish()
        }


    }

}
