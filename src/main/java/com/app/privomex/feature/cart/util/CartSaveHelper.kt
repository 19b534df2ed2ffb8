package com.app.foodmandu.feature.cart.util

import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.listener.CartSaveListener

/**
 * Keeps the chosen quantity of [food] and stores the food and its [restaurant] in the local
 * cart tables, then tells [cartSaveListener].
 */
class CartSaveHelper(private val food: Food?, private val restaurant: Restaurant?) {

    var cartSaveListener: CartSaveListener? = null
    var numberOfItems: Int = 1

    fun incrementNumberOfItems() {
        numberOfItems++
    }

    fun decrementNumberOfItems() {
        if (numberOfItems > 1) numberOfItems--
    }

    fun saveCart(quantity: String?, comment: String?) {
        food?.let {
            val count = quantity?.toFloatOrNull()
            if (count != null) it.quantity = count
            it.comment = comment
            val stored = Food.getFoodById(it.foodId)
            if (stored != null) {
                // the row the basket's answer stored is updated, its vendor and price (the line's total, as the basket's rows hold it) kept
                stored.quantity = it.quantity
                stored.comment = comment
                restaurant?.save()
                stored.save()
            } else {
                if (restaurant != null) {
                    it.restaurantId = restaurant.restaurantId
                    restaurant.save()
                }
                Food.deleteByItemId(it.foodId) // one row per item: the basket's answer may have stored it already
                it.save()
            }
        }
        cartSaveListener?.cartSaved()
    }
}
