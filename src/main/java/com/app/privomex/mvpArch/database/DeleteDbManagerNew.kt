package com.app.privomex.mvpArch.database

import com.activeandroid.query.Delete
import com.app.privomex.model.CartItem
import com.app.privomex.model.Food
import com.app.privomex.model.ShoppingCart

object DeleteDbManagerNew {

    fun deleteCartAndFoodData() {
        Delete().from(ShoppingCart::class.java).execute<Any>()
        Delete().from(CartItem::class.java).execute<Any>()
        Delete().from(Food::class.java).execute<Any>()
    }

}
