/*
 * Looks up and deletes stored food rows by food id, and lists foods by restaurant id, each as a
 * direct query on the calling thread.
 */
package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Delete
import com.activeandroid.query.Select
import com.app.foodmandu.model.Food

object FoodDbManager {
    /**
     * Returns null when no row has this id.
     */
    fun getFoodById(foodId: Int): Food? {
        return Select().from(Food::class.java).where("foodId = ?", foodId).executeSingle<Food>()
    }

    fun getFoodsByRestaurantId(restaurantId: String): List<Food> {
        val foods: List<Food> = Select().from(Food::class.java).where("restaurantId = ?", restaurantId)
            .execute<Food>()
        return foods
    }

    fun deleteFoodById(foodId: Int) {
        Delete().from(Food::class.java).where("foodId = ?", foodId).execute<Any>()
    }
}
