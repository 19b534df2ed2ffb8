/*
 * Handles a tap on a checkout cart row by its position. For a store source it asks the presenter
 * to delete that item; for any other source it opens the edit-cart dialog for the item.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartCheckout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.app.foodmandu.model.Category
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.mvpArch.feature.restaurantDetail.menuSearch.RestaurantMenuSearchActivity
import com.app.foodmandu.util.routes.Routes

class CartCheckoutFragmentUpdateDataInViewClosure3(private val fragment: CartCheckoutFragment) : OnItemClickListener{

    override fun onClick(i: Int) {

        // The comparison is exact and case-sensitive, so any other value, including null, takes
        // the edit path.
        if (fragment.sourceType == "STORE") {
            val presenter = fragment.presenter
            val foodId = fragment.foodList?.get(i)?.foodId
            presenter.ifViewAttached { presenter.deleteCartItem(foodId) }
        } else {

            val fm: FragmentManager? = (fragment.requireContext() as FragmentActivity?)?.supportFragmentManager

            // The dialog gets the row wrapped in a FoodMenu with an empty Category, the restaurant
            // id or an empty string, and whether the host is the menu search screen.
            Routes.showEditShoppingCartDialog(
                fragment.requireContext() as AppCompatActivity,
                FoodMenu(Category(),fragment.foodList?.get(i)),
                fragment.restaurant?.restaurantId ?: "",
                "UPDATE_BASKET",
                fragment.activity is RestaurantMenuSearchActivity
            )
        }
    }
}
