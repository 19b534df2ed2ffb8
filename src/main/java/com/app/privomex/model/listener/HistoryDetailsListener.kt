/*
 * Callback through which order history details are delivered, with separate paths for a general
 * error and an unavailable service.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.model.Food
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.orderHistoryDetail.CancelOrder
import com.app.foodmandu.model.orderHistoryDetail.CancelTip
import com.app.foodmandu.model.orderHistoryDetail.CustomerSupport
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain

interface HistoryDetailsListener {

    /**
     * Every argument is nullable, so the receiver must handle any part of the detail being absent.
     */
    fun setHistoryDetailsData(orderHistory: OrderHistory?, foods: List<Food>?, cartTotals: List<ShoppingCartTotals>?,orderStatus: OrderStatusMain?,cancelOrder: CancelOrder?,customerSupport: CustomerSupport?,cancelTip: CancelTip?
    )

    fun onError()

    fun onServiceUnavailable(message: String?)
}
