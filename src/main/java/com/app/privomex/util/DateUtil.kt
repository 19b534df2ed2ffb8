/*
 * Parses date strings with a new SimpleDateFormat on each call. formatDate reshapes a
 * day/month/year string into an unpadded year-month-day string, and parseDateTime turns a
 * timestamp with milliseconds into a Date; both print parse errors instead of throwing them.
 */
package com.app.foodmandu.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    // Converting date format from "dd/MM/yyyy" to "year-month-day" without zero padding
    @JvmStatic
    fun formatDate(dateStr: String?): String {
        if (dateStr == null) return ""
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        var formattedDate = ""
        try {
            val convertedDate = dateFormat.parse(dateStr)
            val cal = Calendar.getInstance()
            cal.time = convertedDate
            // Calendar months start at 0, hence the +1; for example "05/03/2024" gives "2024-3-5".
            formattedDate =
                cal[Calendar.YEAR].toString() + "-" + (cal[Calendar.MONTH] + 1) + "-" + cal[Calendar.DATE]
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedDate
    }

    @JvmStatic
    fun parseDateTime(dateStr: String): Date {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        // Starts as the current time, which is what the method returns when parsing fails.
        var date = Date()
        try {
            date = simpleDateFormat.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        simpleDateFormat.format(date)
        return date
    }
}
