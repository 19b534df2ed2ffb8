package com.synevik.library.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.synevik.library.core.HcNotificationResultReceiver
import com.synevik.library.repository.models.push.HCPushDataModel

/** The ordered broadcast a push goes out on: an open chat of the push cancels it, else it is shown. */
const val ACTION_PUSH_RECEIVED = "com.synevik.library.ACTION_PUSH_RECEIVED"

fun Context.handlePush(pushData: HCPushDataModel, items: List<Any>? = null) {
    val intent = Intent(ACTION_PUSH_RECEIVED).setPackage(packageName).putExtra("data", pushData)
    sendOrderedBroadcast(intent, null, HcNotificationResultReceiver(items), null, Activity.RESULT_OK, null, null)
}
