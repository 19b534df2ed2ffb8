package com.app.privomex.model.listener

import com.app.privomex.model.Food
import com.app.privomex.model.OrderHistory
import com.app.privomex.model.ShoppingCartTotals
import com.app.privomex.model.orderHistoryDetail.CancelOrder
import com.app.privomex.model.orderHistoryDetail.CancelTip
import com.app.privomex.model.orderHistoryDetail.CustomerSupport
import com.app.privomex.model.orderHistoryDetail.OrderStatusMain

interface HistoryDetailsListener {

    fun setHistoryDetailsData(orderHistory: OrderHistory?, foods: List<Food>?, cartTotals: List<ShoppingCartTotals>?,orderStatus: OrderStatusMain?,cancelOrder: CancelOrder?,customerSupport: CustomerSupport?,cancelTip: CancelTip?
    )

    fun onError()

    fun onServiceUnavailable(message: String?)
}
