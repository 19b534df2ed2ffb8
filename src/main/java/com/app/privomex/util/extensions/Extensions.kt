package com.app.foodmandu.util.extensions

import android.os.SystemClock
import android.view.View
import com.app.foodmandu.model.listener.OnClickListener

// Clicks closer together than this are taken as one.
private const val SAFE_CLICK_INTERVAL = 1000L

/** Calls [listener] on a click of this view, ignoring repeated clicks within a second. */
fun View.onSafeClick(listener: OnClickListener) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL) {
            lastClickTime = now
            listener.onClicked()
        }
    }
}

/** Calls [listener] on a click of [view], when there is a view, ignoring repeated clicks within a second. */
@JvmName("onSafeClickOf")
fun onSafeClick(view: View?, listener: OnClickListener) {
    view?.onSafeClick(listener)
}

/** A latitude or longitude written as text, as a number (0.0 when it isn't one). */
fun String.toCoordinate(): Double = toDoubleOrNull() ?: 0.0
