package com.app.privomex.model.response

import com.app.privomex.model.OrderHistory
import com.app.privomex.model.ShoppingCartTotals
import com.app.privomex.model.orderHistoryDetail.CancelOrder
import com.app.privomex.model.orderHistoryDetail.CancelTip
import com.app.privomex.model.orderHistoryDetail.CustomerSupport
import com.app.privomex.model.orderHistoryDetail.OrderStatusMain
import com.app.privomex.model.response.orderHistoryDetail.ShoppingCartItem
import com.google.gson.annotations.SerializedName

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
