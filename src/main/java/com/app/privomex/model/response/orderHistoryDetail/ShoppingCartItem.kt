/*
 * Represents one product line of the order's cart as parsed by Gson, with prices, quantities and
 * ids, plus oldQuantity and oldAmount kept alongside the current quantity and amount.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

data class ShoppingCartItem(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("attributesXml")
    val attributesXml: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("ProductDeliveryTargetId")
    val productDeliveryTargetId: Int,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("ShoppingCartId")
    val shoppingCartId: Int,
    @SerializedName("ShoppingCartItemId")
    val shoppingCartItemId: Int,
    @SerializedName("vendorid")
    val vendorid: Int,
    @SerializedName("oldQuantity")
    val oldQuantity: Int,
    @SerializedName("oldAmount")
    val oldAmount: Float,
    @SerializedName("mDescription")
    val mDescription: String,
    @SerializedName("state")
    val state: String
)
