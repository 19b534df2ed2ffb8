package com.app.foodmandu.feature.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Location-permission state of the screen that reads the device location: [initialize] keeps its
 * context (an Activity, which permission requests need), [isPermissionGranted] tells whether fine
 * or coarse location may be read.
 */
class GPSRelatedPermission(val context: Context?) {

    fun isPermissionGranted(): Boolean = isGranted(context)

    companion object {
        @JvmStatic
        var activity: Context? = null

        @JvmStatic
        fun initialize(context: Context?) {
            activity = context
        }

        @JvmStatic
        fun fromContext(context: Context?): GPSRelatedPermission = GPSRelatedPermission(context)

        fun isPermissionGranted(): Boolean = isGranted(activity)

        private fun isGranted(context: Context?): Boolean = context != null && (
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }
}
