/*
 * Base activity that turns on edge-to-edge drawing when created and, on every resume, asks the
 * fused location provider for the last known location once location permission is confirmed.
 */
package com.app.foodmandu

import android.location.Location
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.app.foodmandu.util.PermissionUtil
import com.google.android.gms.location.LocationServices

open class GodFatherActivity: AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun onResume() {
        super.onResume()
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (PermissionUtil.hasLocationPermission(this)) {
            // Passing the activity scopes the listener to its lifecycle, so it is removed when the
            // activity stops.
            mFusedLocationClient.lastLocation.addOnSuccessListener(this) {location: Location? ->
            }
        }
    }
}
