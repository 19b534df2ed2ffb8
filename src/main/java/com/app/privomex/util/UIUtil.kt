/*
 * Builds display labels that put today's weekday name in front of the given text.
 */
package com.app.foodmandu.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UIUtil {

    fun withCurrentDay(text: String?) = StringBuilder().apply {
        val todayName = try {
            // This format has no locale argument, so it uses the default locale, for example
            // "Monday : text".
            SimpleDateFormat("EEEE").format(Date())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
        // If formatting fails, the name is empty and the result starts with " : ".
        append(todayName)
        // A null text is appended as "null".
        append(" : ").append(text)
    }.toString()

    /**
     * Prefixes the text with today's short weekday name, as "Mon (text)".
     */
    fun withShortDayLabel(text: String?) = StringBuilder().apply {
        val todayName = try {
            SimpleDateFormat("EEE", Locale.getDefault()).format(Date())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
        append(todayName)
        // A null text gives "Mon (null)".
        append(" (").append(text).append(')')
    }.toString()
}
