/*
 * Event carrying an optional order status string, null by default.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

data class OrderStatusEvent(var status: String? = null)
