/*
 * Defines the contract the order detail screen implements so that its presenter can push results
 * to it: the loaded detail, progress, order status, remaining time, cancel and tip outcomes, and
 * reorder results. Several outcomes come as success and failure pairs.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.orderHistoryDetail.CancelOrder
import com.app.foodmandu.model.orderHistoryDetail.CancelTip
import com.app.foodmandu.model.orderHistoryDetail.CustomerSupport
import com.app.foodmandu.model.orderHistoryDetail.OrderStatusMain

interface OrderHistoryDetailView : BaseView {

    fun showShoppingCart(shoppingCart: ShoppingCart)
    override fun showProgress()
    override fun hideProgress()
    /**
     * statusList is untyped, and orderStatus, cancelOrder, customerSupport and cancelTip may be
     * null, so implementations must handle their absence.
     */
    fun showOrderDetail(
        orderHistory: OrderHistory,
        foods: ArrayList<Food>,
        statusList: List<*>,
        orderStatus: OrderStatusMain?,
        cancelOrder: CancelOrder?,
        customerSupport: CustomerSupport?,
        cancelTip: CancelTip?
    )

    fun onOrderCancelled()
    fun onCancelOrderFailed()
    fun onTipCancelled()
    fun onOrderDetailFailed()
    /**
     * The remaining time may arrive as null, while showRemainingTimeText takes ready-made text
     * instead.
     */
    fun showRemainingTime(remainingTime: Int?)
    fun showRemainingTimeText(remainingTIme: String)
    fun updateOrderStatus(orderStatus: OrderStatusMain)
    fun showOrderStatus(orderStatus: OrderStatusMain)
    fun hideOrderStatus()
    fun onActionSuccess()
    fun onActionError()
    fun onItemsLoaded()
    /**
     * Both the cart id here and the error message below may be null.
     */
    fun onReorderSuccess(cartId: Int?)
    fun onReorderError(message: String?)
}
