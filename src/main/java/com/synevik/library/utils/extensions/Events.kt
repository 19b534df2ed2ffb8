package com.synevik.library.utils.extensions

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synevik.library.core.SyneVik

/** The broadcast that tells the host app of the SDK's events. */
const val ACTION_SYNEVIK_EVENT = "com.synevik.library.ACTION_EVENT"

/** Tells the host app of [eventType], with [data] as the broadcast's extras. */
fun Context.sendEvent(eventType: SyneVik.Event, data: Map<String, Any?>? = null) {
    val intent = Intent(ACTION_SYNEVIK_EVENT).putExtra("event", eventType.name)
    data?.forEach { (key, value) ->
        when (value) {
            null -> Unit
            is Parcelable -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value.toString())
        }
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}

/** Tells the host app that [screen] opened or closed. */
fun sendEvent(context: Context?, eventType: SyneVik.Event, screen: SyneVik.Screen) {
    context?.sendEvent(eventType, mapOf("screen" to screen.name))
}
