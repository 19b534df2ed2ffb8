/*
 * Supplies the device's location. The caller sets locationManager, gpsPermission and the two
 * provider flags before calling getLocation. getLocation registers this listener with each enabled
 * provider and takes that provider's last known fix. Later fixes arrive through onLocationChanged
 * and overwrite location, latitude and longitude.
 */
package com.app.foodmandu.util

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.app.foodmandu.feature.permission.GPSRelatedPermission

// Reads the device's position from the GPS or the network provider; its caller sets the manager and the providers' state.
class GPSTracker : LocationListener {
    var isGpsEnabled = false
    var isNetworkEnabled = false
    var canGetLocation = false
    var locationManager: LocationManager? = null
    var gpsPermission: GPSRelatedPermission? = null
    @JvmField
    var location: Location? = null
    var latitude = 0.0
    var longitude = 0.0

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        val manager = locationManager ?: return null
        // Without a permission object, or with one that is not granted, this returns null before
        // registering anything, and canGetLocation is left unchanged.
        if (gpsPermission?.isPermissionGranted() != true) return null
        canGetLocation = true
        // Network comes before GPS, so when both have a last known fix the GPS one is read last
        // and wins.
        val providers = listOfNotNull(
            if (isNetworkEnabled) LocationManager.NETWORK_PROVIDER else null,
            if (isGpsEnabled) LocationManager.GPS_PROVIDER else null
        )
        for (provider in providers) {
            // Updates are asked for at most every 60 s or 10 m of movement, and they are delivered
            // on the main looper.
            manager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper())
            manager.getLastKnownLocation(provider)?.let {
                location = it
                latitude = it.latitude
                longitude = it.longitude
            }
        }
        // This returns the stored field, so when no provider has a last known fix it may hold a
        // fix from an earlier call or callback, or null.
        return location
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        latitude = location.latitude
        longitude = location.longitude
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    companion object {
        private const val MIN_TIME_BW_UPDATES = 60_000L
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES = 10f
    }
}
