/*
 * Declares the order history detail activity's presenter, which adds no members and inherits
 * everything from BasePresenter.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BasePresenter

@StabilityInferred(parameters = 0)
class OrderHistoryDetailActivityPresenter : BasePresenter<OrderHistoryDetailActivityView>()
