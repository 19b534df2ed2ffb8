package com.app.privomex.mvpArch.feature.deepLink

import android.location.Location
import com.app.privomex.util.FusedLocationUtil

class DeepLinkActivityGetLastLocationAndSetClosure2(val activity: DeepLinkActivity) : FusedLocationUtil.FusedLocationListener {

    override fun onLocation(location: Location?) {
        if (location != null) {
            activity.saveLocation(location)
        }
    }
}
