/*
 * View contract for the order-history activity; it adds no methods to BaseView.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory.orderHistoryActivity

import com.app.foodmandu.feature.shared.base.BaseView

interface OrderHistoryActivityView: BaseView {
}
