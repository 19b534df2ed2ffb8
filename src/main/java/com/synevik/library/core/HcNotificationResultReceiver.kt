/*
 * Shows a notification for push data carried in a broadcast, but only while the broadcast's result
 * code is RESULT_OK. An earlier receiver in an ordered broadcast can change that code to suppress
 * it. The constructor's items are stored on the injected helper, and the bold font is loaded
 * before showing.
 */
package com.synevik.library.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.utils.extensions.CustomFont
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.notifications.HcNotificationsHelper
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

open class HcNotificationResultReceiver(private val items: List<Any>?) : BroadcastReceiver(),
    KoinComponent {
    private val notificationsHelper: HcNotificationsHelper by inject(StringQualifier("customer"))

    override fun getKoin(): Koin = koinApp()

    override fun onReceive(context: Context, intent: Intent) {
        val resultCode = resultCode
        // This is null when the intent has no "data" extra, and then nothing is shown.
        val pushData: HCPushDataModel? = intent.getParcelableExtra("data")

        if (pushData != null && resultCode == Activity.RESULT_OK) {
            // This is assigned before the font callback runs, so the helper holds these items when
            // showNotification is called.
            notificationsHelper.items = items

            // The notification is shown only inside the loadFont callback, with the loaded font as
            // its second argument.
            context.loadFont(CustomFont.hc_font_bold) {
                notificationsHelper.showNotification(pushData, it, context)
            }
        }
    }
}
