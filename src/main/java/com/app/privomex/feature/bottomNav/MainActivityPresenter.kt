package com.app.foodmandu.feature.bottomNav

import androidx.compose.runtime.internal.StabilityInferred

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

@StabilityInferred(parameters = 0)
class MainActivityPresenter : BasePresenter<MainActivityView>() {

    val mainActivityInteractor = MainActivityInteractor()
    val homeInteractor = HomeInteractor()
    val notificationInteractor = NotificationInteractor()
    var isFlagged: Boolean = false

    fun submitLogAction(action: LogAction) {
        ifViewAttached {
        }
    }
}
