package com.app.privomex.model.listener

import com.app.privomex.model.OrderHistory

interface OrderHistoryHttpServiceListener {
    fun setOrderView(orderHistory: OrderHistory?, status: Int)
}
