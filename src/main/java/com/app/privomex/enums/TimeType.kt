/*
 * Distinguishes a start time, an end time and an interval time.
 */
package com.app.foodmandu.enums

enum class TimeType {

    STARTTIME, ENDTIME, INTERVALTIME
}
