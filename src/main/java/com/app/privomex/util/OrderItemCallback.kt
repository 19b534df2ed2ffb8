package com.app.foodmandu.util

/** Told about the active orders listed on the home screen. */
interface OrderItemCallback {
    fun invoke(orderId: Int?)
}
