package com.app.privomex.mvpArch.feature.shared.listeners

data class OrderStatusEvent(var status: String? = null)
