/*
 * Presenter for the order detail view, which creates its own interactor once, at construction.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.feature.shared.base.BasePresenter

class OrderHistoryDetailPresenter : BasePresenter<OrderHistoryDetailView>() {
    val interactor = OrderHistoryDetailInteractor()
}
