/*
 * Holds one product parsed from JSON by Gson, which fills the mutable fields by reflection.
 */
package com.app.foodmandu.model.restaurant

import com.google.gson.annotations.SerializedName

open class FoodRes {

    @SerializedName("oldprice")
    var oldprice: Double? = null

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("productId")
    var productId: Int? = null

    /**
     * Text fields start as empty strings, but an explicit JSON null still overwrites them with
     * null.
     */
    @SerializedName("name")
    var name: String? = ""

    /**
     * Read from the productDesc key.
     */
    @SerializedName("productDesc")
    var description: String? = ""

    @SerializedName("ProductImage")
    var productImage: String? = ""

    @SerializedName("ProductGridImage")
    var productGridImage: String? = ""

    @SerializedName("IsFavouriteProduct")
    var isFavouriteProduct: Boolean? = null

}
