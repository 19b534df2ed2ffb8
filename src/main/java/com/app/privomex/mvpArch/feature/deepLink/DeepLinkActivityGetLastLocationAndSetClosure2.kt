/*
 * Receives a location from the fused location listener and hands it to the activity's
 * handleLocation.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import android.location.Location
import com.app.foodmandu.util.FusedLocationUtil

class DeepLinkActivityGetLastLocationAndSetClosure2(val activity: DeepLinkActivity) : FusedLocationUtil.FusedLocationListener {

    override fun onLocation(location: Location) {
        if (location != null) {
            activity.handleLocation(location)
        }
    }
}
