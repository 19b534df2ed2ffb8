package com.app.foodmandu.util

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.app.foodmandu.feature.permission.GPSRelatedPermission

// Reads the device's last known location from the GPS or network provider (the address
// picker's "my location"). Its user sets the location manager, the enabled providers and
// the permission, then calls getLocation(); the result is in location, latitude and longitude.
class GPSTracker : LocationListener {
    var locationManager: LocationManager? = null
    var isGpsEnabled = false
    var isNetworkEnabled = false
    var canGetLocation = false
    var gpsPermission: GPSRelatedPermission? = null
    var location: Location? = null
    var latitude = 0.0
    var longitude = 0.0

    @SuppressLint("MissingPermission")
    fun getLocation(): Location? {
        val manager = locationManager ?: return location
        if (gpsPermission?.isPermissionGranted() != true) return location
        canGetLocation = true
        if (isNetworkEnabled) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this)
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }
        if (isGpsEnabled && location == null) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this)
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }
        location?.let {
            latitude = it.latitude
            longitude = it.longitude
        }
        return location
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        latitude = location.latitude
        longitude = location.longitude
    }

    companion object {
        private const val MIN_TIME_MS = 60_000L
        private const val MIN_DISTANCE_M = 10f
    }
}
