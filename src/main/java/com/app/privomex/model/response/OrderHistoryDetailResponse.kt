/*
 * Gson model for one order's detail reply, grouping the order record, its status, cancel-order,
 * cancel-tip and support data, total lines and cart items. Every field has a non-null Kotlin type,
 * but Gson can still leave one null when its JSON key is absent.
 */
package com.app.foodmandu.model.response

import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.orderHistoryDetail.CancelOrder
import com.app.foodmandu.model.orderHistoryDetail.CancelTip
import com.app.foodmandu.model.orderHistoryDetail.CustomerSupport
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain
import com.app.foodmandu.model.response.orderHistoryDetail.ShoppingCartItem
import com.google.gson.annotations.SerializedName

/**
 * The property foodList is filled from the JSON key shoppingCartItems, so a rename must keep that
 * annotation value.
 */
data class OrderHistoryDetailResponse(
    @SerializedName("cancelOrder")
    val cancelOrder: CancelOrder,
    @SerializedName("cancelTip")
    val cancelTip: CancelTip,
    @SerializedName("customerSupport")
    val customerSupport: CustomerSupport,
    @SerializedName("order")
    val order: OrderHistory,
    @SerializedName("orderStatus")
    val orderStatus: OrderStatusMain,
    @SerializedName("totals")
    val totals: List<ShoppingCartTotals>,
    @SerializedName("shoppingCartItems")
    val foodList: List<ShoppingCartItem>,
)
