/*
 * Fused-location listener that hands each received location, together with the activity it was
 * built with, to SplashScreenActivity.onLocationReceived.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import android.location.Location
import com.app.foodmandu.util.FusedLocationUtil

class SplashScreenActivityGetLastLocationAndSetClosure(private val activity: SplashScreenActivity) : FusedLocationUtil.FusedLocationListener {

    override fun onLocation(location: Location) {
        if (location != null) {
            SplashScreenActivity.onLocationReceived(activity, location)
        }
    }
}
