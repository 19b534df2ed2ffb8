/*
 * Holds the full order-history detail payload that Gson builds from JSON, each property bound to
 * the exact key in its SerializedName annotation, nesting status, cart items and totals.
 */
package com.app.foodmandu.model.response.orderHistoryDetail

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively, so a key absent from the JSON leaves its property null
 * despite the non-null Kotlin type.
 */
data class OrderHistoryDetailResponseNew(
    @SerializedName("cancelOrder")
    val cancelOrder: CancelOrder,
    @SerializedName("cancelTip")
    val cancelTip: CancelTip,
    @SerializedName("customerSupport")
    val customerSupport: CustomerSupport,
    @SerializedName("order")
    val order: Order,
    @SerializedName("orderStatus")
    val orderStatus: OrderStatus,
    @SerializedName("shoppingCartItems")
    val shoppingCartItems: List<ShoppingCartItem>,
    @SerializedName("totals")
    val totals: List<Total>
)
