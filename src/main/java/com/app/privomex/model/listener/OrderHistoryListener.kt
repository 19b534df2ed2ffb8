package com.app.privomex.model.listener

import com.app.privomex.enums.OrderStatus
import com.app.privomex.model.OrderHistory

interface OrderHistoryListener {

    fun setOrderHistoryList(
        status: Int,
        orderHistoryList: List<OrderHistory>?,
        rating: Int,
        orderStatus: OrderStatus?,
        token: String?
    )

    fun onServiceUnavailable(cause: String?)
}
