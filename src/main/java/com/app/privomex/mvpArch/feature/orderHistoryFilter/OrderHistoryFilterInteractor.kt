/*
 * Gives each interactor its own OrderHistoryFilterRepository, created on construction and exposed
 * as a public property.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryFilterRepository

@StabilityInferred(parameters = 1)
class OrderHistoryFilterInteractor {
    val repository = OrderHistoryFilterRepository()
}
