/*
 * Declares the callbacks the presenter uses to hand notification pages, paging errors and badge
 * refreshes back to the screen.
 */
package com.app.foodmandu.mvpArch.feature.notification.generalNotification

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse

interface GeneralNotificationView : BaseView {

    fun showError(pageNo: Int, message: String?)
    fun onNotificationsLoaded(feed: NotificationResponse?, isLoadMore: Boolean)
    fun refreshNotificationBadge()
}
