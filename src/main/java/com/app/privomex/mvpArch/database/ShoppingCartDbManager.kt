/*
 * Finds the one stored shopping cart whose mRestaurantId column matches the id, or null when none
 * does.
 */
package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Select

import com.app.foodmandu.model.ShoppingCart

object ShoppingCartDbManager {
    fun getShoppingCartByRestaurantId(restaurantId: String): ShoppingCart? {
        return Select().from(ShoppingCart::class.java).where("mRestaurantId= ?", restaurantId)
            .executeSingle<ShoppingCart>()
    }
}
