/*
 * Holds a delivery charge entry that Gson reads from the JSON keys charge, color and font_size.
 */
package com.app.foodmandu.model.response.shoppingCartTotals

import com.google.gson.annotations.SerializedName

data class DeliveryCharge(

        @SerializedName("charge")
        val charge: String,

        @SerializedName("color")
        val color: String,

        @SerializedName("font_size")
        val fontSize: Int

)
