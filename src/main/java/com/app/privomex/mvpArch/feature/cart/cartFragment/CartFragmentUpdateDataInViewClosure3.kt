/*
 * Handles a click on the basket item at position pos in the fragment's foodList. For a STORE
 * source it sends that item's foodId to the presenter with code 24, the same code
 * deleteProductFromCart uses. For any other source it opens the edit shopping cart dialog for that
 * food in UPDATE_BASKET mode, passing whether the host is the menu search screen.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch.RestaurantMenuSearchActivity
import com.app.foodmandu.util.routes.Routes
import app.shoppingcart.PresenterViewAction

class CartFragmentUpdateDataInViewClosure3(val cartFragment: CartFragment) : OnItemClickListener{
    override fun onClick(pos: Int) {
        if (cartFragment.sourceType == "STORE") {

            cartFragment.presenter.ifViewAttached(PresenterViewAction(cartFragment.presenter, cartFragment.foodList?.get(pos)?.foodId, 24))
        } else {
            (cartFragment.context as FragmentActivity?)!!.supportFragmentManager
            Routes.showEditShoppingCartDialog(cartFragment.context as AppCompatActivity?,
                FoodMenu(
                    Category(), cartFragment.foodList?.get(pos)!!
                ),
                cartFragment.restaurantId!!,
                "UPDATE_BASKET", cartFragment.activity is RestaurantMenuSearchActivity)
        }
    }

}
