/*
 * Holds one titled section and its products, parsed by Gson.
 */
package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RestaurantLayout {

    @SerializedName("layout")
    @Expose
    var layout: String? = ""

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("subtitle1")
    @Expose
    var tagline: String? = ""

    @SerializedName("items")
    @Expose
    var items: MutableList<FoodRes> = arrayListOf()
}
