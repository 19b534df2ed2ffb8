/*
 * Turns order-fetch and bookmark requests into action objects and runs them through ifViewAttached
 * from BasePresenter. Each action gets this presenter along with the request's arguments.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import app.presenter.action.ApiCallAction

import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.feature.shared.base.BasePresenter

class OrderHistoryPresenter : BasePresenter<OrderHistoryView>() {
    val interactor = OrderHistoryInteractor()

    fun fetchOrders(
        page: Int?,
        orderStatus: OrderStatus,
        restaurantId: String?,
        ascending: Int?,
        startDate: String?,
        endDate: String?
    ) {
        // The order status is passed last here, although it is the second parameter of this
        // method.
        ifViewAttached(ApiCallAction(this, page, restaurantId, ascending, startDate, endDate, orderStatus))
    }

    fun hitBookMarkAPI(orderId: String?, isBookmarked: Boolean) {
        ifViewAttached(BookmarkAction(isBookmarked, this, orderId))
    }

}
