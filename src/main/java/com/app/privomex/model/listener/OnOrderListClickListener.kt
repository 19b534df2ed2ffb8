/*
 * Per-row callbacks for an order list: open, rate, view a given rating or bookmark.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.enums.OrderStatus

interface OnOrderListClickListener {
    /**
     * Status and token are nullable and must be checked.
     */
    fun onItemClick(position: Int, orderStatus: OrderStatus?, token: String?)
    fun onRateOrderClick(position: Int)
    fun onRatedOrderClick(position: Int)
    fun onBookmarkClick(position: Int)
}
