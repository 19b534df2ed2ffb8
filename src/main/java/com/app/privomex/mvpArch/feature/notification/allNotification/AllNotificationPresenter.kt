/*
 * Presenter for an AllNotificationView that keeps a loading flag and creates its own
 * NotificationInteractor and HomeInteractor when it is constructed.
 */
package com.app.foodmandu.mvpArch.feature.notification.allNotification

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

class AllNotificationPresenter : BasePresenter<AllNotificationView>() {

    var loading = false

    val notificationInteractor = NotificationInteractor()
    val homeInteractor = HomeInteractor()

}
