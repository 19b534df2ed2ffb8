/*
 * Reacts to a location-settings check. If the settings already allow the request, it asks the
 * activity for a location. If the user must change them, it opens the system resolution flow with
 * request code 101.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import android.content.IntentSender
import com.app.foodmandu.util.Util
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes

internal class DeepLinkActivitySettingsRequestClosure(val activity: DeepLinkActivity) : ResultCallback<Result> {

    override fun onResult(result: Result) {
        // The cast expects this callback to be registered only for a location-settings request;
        // any other Result type throws ClassCastException here.
        val status = (result as LocationSettingsResult).status
        // Status codes other than these two, such as a change being unavailable, fall through with
        // no action.
        when (status.statusCode) {
            LocationSettingsStatusCodes.SUCCESS -> {
                activity.requestLocation()
            }
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                status.startResolutionForResult(activity, 101)
            } catch (e: IntentSender.SendIntentException) {
                // If the resolution intent cannot be sent, the error message is shown in a dialog
                // instead.
                Util.showErrorDialog(activity.applicationContext, e.message)
            }
        }
    }
}
