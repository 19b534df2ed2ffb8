/*
 * Wipes every stored shopping cart, cart item and food row; the three deletes run in that order
 * and take no filter.
 */
package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Delete
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.ShoppingCart

object DeleteDbManagerNew {

    fun deleteCartAndFoodData() {
        Delete().from(ShoppingCart::class.java).execute<Any>()
        Delete().from(CartItem::class.java).execute<Any>()
        Delete().from(Food::class.java).execute<Any>()
    }

}
