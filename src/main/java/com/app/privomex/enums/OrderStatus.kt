package com.app.privomex.enums

enum class OrderStatus {

    ALL,PENDING,COMPLETED,CANCELLED
}
