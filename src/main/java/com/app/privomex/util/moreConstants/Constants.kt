package com.app.foodmandu.util.moreConstants

object Constants {
    var defaultFlag: Boolean? = false
    var latitudeOverride: Double? = null
    var longitudeOverride: Double? = null
    var enabledFlag: Boolean = false
}
