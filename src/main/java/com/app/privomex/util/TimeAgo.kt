package com.app.foodmandu.util

import android.text.format.DateUtils

/** A past moment as text relative to now ("5 minutes ago"). */
object TimeAgo {
    /**
     * Relative to the current clock at minute resolution, so seconds are never shown.
     */
    @JvmStatic
    fun format(timeInMillis: Long): String =
        DateUtils.getRelativeTimeSpanString(timeInMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
}
