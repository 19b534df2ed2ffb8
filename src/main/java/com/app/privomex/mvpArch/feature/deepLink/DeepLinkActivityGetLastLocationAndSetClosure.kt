package com.app.foodmandu.mvpArch.feature.deepLink

import android.location.Location
import com.app.foodmandu.util.FusedLocationUtil

class DeepLinkActivityGetLastLocationAndSetClosure(val activity: DeepLinkActivity) : FusedLocationUtil.FusedLocationListener {

    /**
     * Fused location listener callback for updated location
     * @param location an instance of [Location]
     */
    override fun onLocation(location: Location) {
        if (location != null) {
            activity.handleLocation(location)
        }
    }
}
