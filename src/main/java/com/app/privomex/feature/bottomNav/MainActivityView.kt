/*
 * Callbacks the main presenter invokes: store config, error, inbox response, and a bare completion
 * signal after a push-triggered fetch.
 */
package com.app.foodmandu.feature.bottomNav

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.StoreConfig

interface MainActivityView : BaseView {
    fun showStoreConfig(storeConfig: StoreConfig?)
    fun showError()

    fun showNotifications(notificationResponse: NotificationResponse?)
    fun onNoticesFetched()
}
