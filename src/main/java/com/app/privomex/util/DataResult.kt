package com.app.foodmandu.util

import com.app.foodmandu.model.FoodMenu

/** Hands the menu items to the menu search screen without putting them in an intent. */
class DataResult private constructor() {
    var items: ArrayList<FoodMenu?>? = null

    companion object {
        private val instance = DataResult()

        @JvmStatic
        fun getInstance(): DataResult = instance
    }
}
