/*
 * Gson fills cartId and vendorId from CartId and VendorId; each stays null when absent.
 */
package com.app.foodmandu.model.response.reOrder

import com.google.gson.annotations.SerializedName

data class ReorderResponse(

        @SerializedName("CartId")
        val cartId: Int? = null,

        @SerializedName("VendorId")
        val vendorId: Int? = null

)
