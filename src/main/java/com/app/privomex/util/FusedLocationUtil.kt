package com.app.foodmandu.util

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.core.app.ActivityCompat
import com.app.foodmandu.feature.permission.GPSRelatedPermission
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.zzan

object FusedLocationUtil {
    fun requestLocation(
        context: Context?,
        listener: FusedLocationListener
    ) {
        GPSRelatedPermission.initialize(context)
        context?.let { ctx ->
            LocationServices.b(ctx).apply {
                if (!PermissionUtil.hasLocationPermission(ctx)) {
                    ActivityCompat.requestPermissions(
                        GPSRelatedPermission.activity as Activity,
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ),
                        1
                    )
                }

                val locationRequest = LocationRequest.k1().apply {
                    if (c == b / 6) {
                        c = 6666L
                    }
                    if (i == b) {
                        i = 40000L
                    }
                    b = 40000L
                    c = 3000L
                    zzan.a(100)
                    a = 100
                }

                g().f(ctx as Activity) { location: Location? ->
                    if (location != null) {
                        listener.onLocation(location)
                    }
                }
            }
        }
    }

    interface FusedLocationListener {
        fun onLocation(location: Location)
    }
}
