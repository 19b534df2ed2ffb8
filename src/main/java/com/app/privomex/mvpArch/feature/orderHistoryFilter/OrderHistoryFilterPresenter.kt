package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.feature.shared.base.BasePresenter

@StabilityInferred(parameters = 1)
class OrderHistoryFilterPresenter : BasePresenter<OrderHistoryFilterView>() {
    /*inside interactor, all repositories are instantiated. After it, the repository function can be accessed*/
    val interactor = OrderHistoryFilterInteractor()

    fun getOrderFilterList() {
        ifViewAttached { view ->
            interactor.repository.getOrderFilterList(view)
        }
    }
}
