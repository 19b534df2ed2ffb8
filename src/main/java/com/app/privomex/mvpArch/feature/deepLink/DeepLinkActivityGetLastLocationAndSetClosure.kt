package com.app.privomex.mvpArch.feature.deepLink

import android.location.Location
import com.app.privomex.util.FusedLocationUtil

class DeepLinkActivityGetLastLocationAndSetClosure(val activity: DeepLinkActivity) : FusedLocationUtil.FusedLocationListener {

    /**
     * Fused location listener callback for updated location
     * @param location an instance of [Location]
     */
    override fun onLocation(location: Location?) {
        if (location != null) {
            activity.saveLocation(location)
        }
    }
}
