/*
 * Delivers a single, possibly null, order history record together with a status code.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.model.OrderHistory

interface OrderHistoryHttpServiceListener {
    fun setOrderView(orderHistory: OrderHistory?, status: Int)
}
