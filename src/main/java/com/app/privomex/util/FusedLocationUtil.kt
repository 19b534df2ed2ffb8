/*
 * Fetches the device's last known fused location once and passes it to the listener only when it
 * is non-null. Without location permission, it asks for fine and coarse location through the
 * activity held by GPSRelatedPermission and stops there. After a grant, the caller must call it
 * again. A null context does nothing beyond the initialize call.
 */
package com.app.foodmandu.util

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.core.app.ActivityCompat
import com.app.foodmandu.feature.permission.GPSRelatedPermission
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

object FusedLocationUtil {
    fun requestLocation(
        context: Context?,
        listener: FusedLocationListener
    ) {
        GPSRelatedPermission.initialize(context)
        context?.let { ctx ->
            LocationServices.getFusedLocationProviderClient(ctx).apply {
                if (!PermissionUtil.hasLocationPermission(ctx)) {
                    ActivityCompat.requestPermissions(
                        GPSRelatedPermission.activity as Activity,
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"
                        ),
                        1
                    )
                    // This is a non-local return out of the apply and let lambdas, so it leaves
                    // requestLocation itself.
                    return
                }

                val locationRequest = LocationRequest.create().apply {
                    setInterval(40000L)
                    setFastestInterval(3000L)
                    setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                }

                // The context must be an Activity or the cast throws, and passing it scopes the
                // success callback to that activity's lifecycle.
                lastLocation.addOnSuccessListener(ctx as Activity) { location: Location? ->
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
