package com.app.foodmandu.mvpArch.feature.notification

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter

class NotificationPresenter : BasePresenter<NotificationView>(){
    private val notificationInteractor : NotificationInteractor = NotificationInteractor()
    val homeInteractor : HomeInteractor = HomeInteractor()

}
