/*
 * Order status values, with ALL alongside three specific order states.
 */
package com.app.foodmandu.enums

enum class OrderStatus {

    ALL,PENDING,COMPLETED,CANCELLED
}
