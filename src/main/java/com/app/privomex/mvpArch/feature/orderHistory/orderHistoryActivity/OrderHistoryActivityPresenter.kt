/*
 * Presenter bound to OrderHistoryActivityView; it declares no members, so it adds nothing to
 * BasePresenter.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory.orderHistoryActivity

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BasePresenter

@StabilityInferred(parameters = 1)
class OrderHistoryActivityPresenter: BasePresenter<OrderHistoryActivityView>() {
}
