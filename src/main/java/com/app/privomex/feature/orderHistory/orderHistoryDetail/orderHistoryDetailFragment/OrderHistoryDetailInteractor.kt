/*
 * Holds five repositories for the order history detail fragment, each constructed when the
 * interactor is and exposed as a public read-only property.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.repository.CartRepository
import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.feature.shared.repository.OrderRepository
import com.app.foodmandu.feature.shared.repository.VendorRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

@StabilityInferred(parameters = 0)
class OrderHistoryDetailInteractor {
    val vendorRepository = VendorRepository()
    val cartRepository = CartRepository()
    /**
     * Unlike the other four repositories, this one comes from the mvpArch package rather than the
     * shared repository package.
     */
    val shoppingCartRepository = ShoppingCartRepository()
    val homeRepository = HomeRepository()
    val orderRepository = OrderRepository()
}
