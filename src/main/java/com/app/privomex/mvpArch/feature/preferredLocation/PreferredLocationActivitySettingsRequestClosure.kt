/*
 * Handles the outcome of a location-settings check. When settings already allow location and no
 * lastAddress is known, row 0 is refreshed and a last-location fetch starts. When user action is
 * needed, the system resolution dialog opens, and its answer returns to the activity under
 * gpsRequestCode.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.content.IntentSender
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

internal class PreferredLocationActivitySettingsRequestClosure(private val activity: PreferredLocationActivity) :
    ResultCallback<Result> {

    override fun onResult(result: Result) {
        val settingsResult = result as LocationSettingsResult
        val status: Status = settingsResult.status
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> if (activity.lastAddress == null) {
                activity.adapter?.notifyItemChanged(0)
                activity.fetchLastLocation()
            }

            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                status.startResolutionForResult(activity, activity.gpsRequestCode)
            } catch (sie: IntentSender.SendIntentException) {
                // A failed launch of the resolution dialog is ignored, and location stays
                // unresolved.
                sie.message
            }

            else -> return
        }
    }
}
