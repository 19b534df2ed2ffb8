/*
 * Callbacks a notification screen implements to receive a fetched page or a failure.
 */
package com.app.foodmandu.mvpArch.feature.notification

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse

interface NotificationView : BaseView {
    fun showNotifications(notificationResponse: NotificationResponse?)
    /**
     * The page number tells the screen which page failed.
     */
    fun showError(pageNumber: Int, message: String?)
}
