/*
 * Callbacks the notification fragment implements so its presenter can deliver a page, report a
 * failed page, or refresh the badge.
 */
package com.app.foodmandu.mvpArch.feature.notification.allNotification

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse

interface AllNotificationView : BaseView {

    fun showNotifications(notificationResponse: NotificationResponse?, isPaginated: Boolean)

    fun showError(pageNumber: Int, message: String?)

    fun refreshNotificationBadge()

}
