/*
 * Gson-mapped holder of a vendor ID, product ID and action string, read from and written to the
 * JSON keys named in the annotations.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

data class FavouriteItem(

    @SerializedName("VendorId") var vendorId: String? = null,
    @SerializedName("ProductId") var productId: String? = "",
    @SerializedName("action") var action: String? = ""
)
