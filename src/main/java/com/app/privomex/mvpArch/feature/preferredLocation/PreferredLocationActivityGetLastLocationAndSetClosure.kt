/*
 * Receives the fused last-known location. A null fix clears the activity's fetching flag, so row 0
 * is no longer blocked by the still-fetching dialog; any other fix is reverse-geocoded.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.location.Location
import com.app.foodmandu.util.FusedLocationUtil

class PreferredLocationActivityGetLastLocationAndSetClosure(private val activity: PreferredLocationActivity) :
    FusedLocationUtil.FusedLocationListener {

    override fun onLocation(location: Location) {
        if (location == null) {
            activity.isFetchingLocation = false
            return
        }

        activity.reverseGeocode(location)
    }
}
