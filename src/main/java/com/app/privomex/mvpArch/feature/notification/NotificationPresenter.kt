package com.app.foodmandu.mvpArch.feature.notification

import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter

class NotificationPresenter : BasePresenter<NotificationView>(){
    private val notificationInteractor : NotificationInteractor = NotificationInteractor()
    val homeInteractor : HomeInteractor = HomeInteractor()

    /** A page of the inbox, all categories (its counts per category badge the tabs). */
    fun getNotifications(page: Int, pageSize: Int) = ifViewAttached(SingleSubscriptionAction(this, 24, page, pageSize))

}
