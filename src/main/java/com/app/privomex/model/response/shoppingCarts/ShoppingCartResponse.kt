/*
 * Wraps the JSON "Response" array; the list and its elements may be null.
 */
package com.app.foodmandu.model.response.shoppingCarts

import com.google.gson.annotations.SerializedName

data class ShoppingCartResponse(
    @SerializedName("Response")
    val response: List<Response?>? = null
)
