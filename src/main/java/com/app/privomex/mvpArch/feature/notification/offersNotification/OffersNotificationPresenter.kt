/*
 * Presenter for the offers notification screen. It holds a notification interactor, a home
 * interactor and a loading flag, and it declares no methods of its own.
 */
package com.app.foodmandu.mvpArch.feature.notification.offersNotification

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

class OffersNotificationPresenter : BasePresenter<OffersNotificationView>() {

    val notificationInteractor = NotificationInteractor()
    val homeInteractor = HomeInteractor()
    var loading: Boolean = false


}
