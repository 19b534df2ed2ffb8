/*
 * Declares the callbacks a cart screen must implement on top of BaseView, covering item updates,
 * counts, totals, food items, favourite results, messages, errors and the empty state.
 */
package com.app.foodmandu.mvpArch.feature.cart.cartFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCartTotalMain
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.restaurant.FoodItemsDto

interface CartFragmentView : BaseView{
    fun onCartItemUpdated()

    fun showError(error: String)

    /**
     * The count is nullable, so implementations must handle a missing value.
     */
    fun updateCartCount(cartCount: Int?)

    fun showEmptyCart()

    fun refreshCart()

    /**
     * The position and each list entry may be null, so implementations must check them before use.
     */
    fun updateCartItems(pos: Int?, items: List<Food?>)

    fun showMessage4(message: String)

    fun makeFoodFavouriteUnFavouriteSuccess(response: GeneralSuccessResponse)

    fun hideDialog()
    fun showFoodItems(foodCart: FoodItemsDto)

    fun showCartTotals(lMain: ShoppingCartTotalMain)

}
