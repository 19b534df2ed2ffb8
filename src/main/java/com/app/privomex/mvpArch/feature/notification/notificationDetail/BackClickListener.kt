/*
 * Click listener that passes each click to the given detail activity's back-press handling.
 */
package com.app.foodmandu.mvpArch.feature.notification.notificationDetail

import com.app.foodmandu.model.listener.OnClickListener

class BackClickListener(private val activity: NotificationDetailActivity) : OnClickListener {
    override fun onClicked() {
        activity.onBackPressed()
    }

}
