/*
 * Declares the order-history screen's callbacks on top of BaseView: a retry error, a warning
 * toast, a general success response, and a list of orders with the status they belong to.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.response.GeneralSuccessResponse

interface OrderHistoryView : BaseView {
    fun showRetryError(message: String?)
    fun showWarningToast(message: String?)
    fun showSuccessMessage(response: GeneralSuccessResponse?)
    fun showOrders(orders: List<OrderHistory?>?, status: OrderStatus?)
}
