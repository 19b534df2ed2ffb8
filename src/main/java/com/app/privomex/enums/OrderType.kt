/*
 * Order kinds: home delivery or pickup, plus the constant mOrderType.
 */
package com.app.foodmandu.enums

enum class OrderType {
    HOMEDELIVERY,
    mOrderType,
    PICKUP
}
