/*
 * Wraps Prefs with fixed keys for device details, a few boolean flags, and the current and
 * previous device location. Locations are stored as strings, so reads parse them back and fall to
 * 0.0 when a value is missing or malformed. saveCurrentLocation moves the stored current pair into
 * the past keys before writing the new one.
 */
package com.app.foodmandu.util.prefs

import android.location.Location
import com.app.foodmandu.util.LocationPreference

object PrefUtils {

    /**
     * Always returns a Location, despite the nullable return type.
     */
    fun getCurrentLocation(): Location? {
        val currentLocation = Location("")
        currentLocation.latitude = Prefs.getString("PREF_CUR_LOC_LAT", "0")?.toDoubleOrNull() ?: 0.0
        currentLocation.longitude = Prefs.getString("PREF_CUR_LOC_LNG", "0")?.toDoubleOrNull() ?: 0.0
        // A stored value below 1, such as the 0.0 fallback, counts as unset. The cached pair
        // replaces both values only when both cached values exceed 1.0. For example, stored
        // 0.0/0.0 with cached 12.5/40.2 returns 12.5/40.2.
        if (currentLocation.latitude < 1 || currentLocation.longitude < 1) {
            if (LocationPreference.cachedLatitude.toDouble() > 1.0 &&
                LocationPreference.cachedLongitude.toDouble() > 1.0) {
                currentLocation.latitude = LocationPreference.cachedLatitude.toDouble()
                currentLocation.longitude = LocationPreference.cachedLongitude.toDouble()
            }
        }
        return currentLocation
    }

    fun getDeviceModel(): String = Prefs.getString("PREF_DEVICE_MODEL", "") ?: ""

    fun getDeviceId(): String = Prefs.getString("PREF_DEVICE_ID", "") ?: ""

    /**
     * The past keys are written even when currentLocation is null. Such a call copies current into
     * past and leaves current unchanged.
     */
    fun saveCurrentLocation(currentLocation: Location?) {
        val pastLocation = Location("")
        pastLocation.latitude = Prefs.getString("PREF_CUR_LOC_LAT", "0")?.toDoubleOrNull() ?: 0.0
        pastLocation.longitude = Prefs.getString("PREF_CUR_LOC_LNG", "0")?.toDoubleOrNull() ?: 0.0
        Prefs.putString("PREF_PAST_LOC_LAT", pastLocation.latitude.toString())
        Prefs.putString("PREF_PAST_LOC_LNG", pastLocation.longitude.toString())
        currentLocation?.apply {
            Prefs.putString("PREF_CUR_LOC_LAT", latitude.toString())
            Prefs.putString("PREF_CUR_LOC_LNG", longitude.toString())
        }
    }

    fun setFromInbox(value: Boolean) {
        Prefs.putBoolean("FROM_INBOX", value)
    }

    fun setShowNoticeDialog(value: Boolean) {
        Prefs.putBoolean("SHOW_NOTICE_DIALOG", value)
    }

    fun setIntentShowNotification(value: Boolean) {
        Prefs.putBoolean("INTENT_SHOW_NOTIFICATION", value)
    }

}
