package com.app.privomex.mvpArch.database

import com.activeandroid.query.Select

import com.app.privomex.model.ShoppingCart

object ShoppingCartDbManager {
    fun getShoppingCartByRestaurantId(restaurantId: String): ShoppingCart? {
        return Select().from(ShoppingCart::class.java).where("mRestaurantId= ?", restaurantId)
            .executeSingle<ShoppingCart>()
    }
}
