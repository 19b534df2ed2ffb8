/*
 * Callbacks the order fragment provides to its presenter: a badge refresh, a load failure carrying
 * the page to restore, and loaded results carrying a refresh flag.
 */
package com.app.foodmandu.mvpArch.feature.notification.orderNotification

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse

interface OrderNotificationView : BaseView {
    fun refreshNotificationBadge()
    fun onLoadError(page: Int, errorMessage: String)
    fun onNotificationsLoaded(notificationResponse: NotificationResponse?, shouldRefresh: Boolean)
}
