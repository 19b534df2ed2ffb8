/*
 * Keeps one OrderHistoryRepository, created with each new interactor.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryRepository

class OrderHistoryInteractor {
    val repository = OrderHistoryRepository()
}
