package com.app.privomex.enums

enum class OrderType {
    HOMEDELIVERY,
    mOrderType,
    PICKUP
}
