/*
 * Holds process-wide mutable flags and rider coordinates in memory only, with nothing persisted.
 */
package com.app.foodmandu.util.moreConstants

object Constants {
    var defaultFlag: Boolean? = false
    var riderLatitude: Double? = null
    var riderLongitude: Double? = null
    var enabledFlag: Boolean = false
}
