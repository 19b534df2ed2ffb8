/*
 * Declares the order history detail activity's view contract, adding nothing beyond BaseView.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity

import com.app.foodmandu.feature.shared.base.BaseView

interface OrderHistoryDetailActivityView : BaseView
