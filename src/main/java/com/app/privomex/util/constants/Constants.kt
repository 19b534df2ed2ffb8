package com.app.foodmandu.util.constants

/** Device facts gathered at start-up (splash or deep link) and sent as Meta-* headers. */
object Constants {
    var deviceId: String = ""
    var deviceModel: String = ""
    var osVersion: String = ""
    var buildId: String = ""
    var manufacturer: String = ""
    var brand: String = ""
    var buildIncremental: String = ""
    var buildHost: String = ""
    var fingerprint: String = ""
    var totalRam: String = ""
    var totalStorage: String = ""

    /** Set while a menu item's add-to-cart click is being handled. */
    var clickInProgress: Boolean = false
}
