/*
 * Presenter for the general notification view that creates its own NotificationInteractor and
 * HomeInteractor; only the notification interactor is public.
 */
package com.app.foodmandu.mvpArch.feature.notification.generalNotification

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor

class GeneralNotificationPresenter : BasePresenter<GeneralNotificationView>() {
    private var hasMore: Boolean = false
    var notificationInteractor: NotificationInteractor
    private var homeInteractor: HomeInteractor

    /**
     * Both interactors are built here, so they exist before any other call on the presenter.
     */
    init {
        notificationInteractor = NotificationInteractor()
        homeInteractor = HomeInteractor()
    }
}
