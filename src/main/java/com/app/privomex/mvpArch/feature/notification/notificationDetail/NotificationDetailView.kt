/*
 * View contract for the detail screen, with nothing beyond BaseView.
 */
package com.app.foodmandu.mvpArch.feature.notification.notificationDetail

import com.app.foodmandu.feature.shared.base.BaseView

interface NotificationDetailView : BaseView
