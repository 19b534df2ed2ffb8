/*
 * Delivers a fetched order history list with status, rating, order status and token, or a
 * service-unavailable cause.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.model.OrderHistory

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
