package com.synevik.library.utils.extensions

import android.content.Context
import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Context.dpToPx(dp: Int): Int = ContextExt.dpToPx(this, dp)

/** This time (ms) as the API's ISO-8601 timestamp, in UTC. */
fun Long.formatTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(this))

fun String.ensurePrefix(prefix: String): String = if (startsWith(prefix)) this else prefix + this

fun Context.spToPx(sp: Int): Float = ContextExt.spToPxIn(this, sp).toFloat()

/** The string [res] with [args] put in its placeholders. */
fun Context.formatRes(@StringRes res: Int, vararg args: Any?): String = getString(res, *args)
