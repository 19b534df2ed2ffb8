/*
 * Reports whether the app holds location permission.
 */
package com.app.foodmandu.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    /**
     * Both fine and coarse location must be granted. A coarse-only grant returns false, and a null
     * context also returns false.
     */
    fun hasLocationPermission(context: Context?): Boolean = context?.run {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    } ?: false
}
