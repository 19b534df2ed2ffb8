/*
 * Callbacks the offers fragment provides to its presenter: a badge refresh, a load failure
 * carrying the page to restore, and loaded results carrying a refresh flag.
 */
package com.app.foodmandu.mvpArch.feature.notification.offersNotification

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse

interface OffersNotificationView : BaseView {
    fun refreshNotificationBadge()
    fun onLoadError(page: Int, errorMessage: String)
    fun onNotificationsLoaded(notificationResponse: NotificationResponse?, shouldRefresh: Boolean)
}
