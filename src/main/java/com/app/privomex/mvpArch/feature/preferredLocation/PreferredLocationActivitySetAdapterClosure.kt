/*
 * Reacts to row events from the location list adapter. The first event logs a
 * preferred_location_changed analytics event, guarded by locationFlag. State 1 opens
 * CustomLocationActivity for a result. State 0 moves the single selection to the tapped row, with
 * special handling for row 0. State 2 sets the list height to the toolbar size, and any other
 * state does nothing.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.PrivoMexApplication
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.customLocation.CustomLocationActivity
import com.app.foodmandu.mvpArch.feature.shared.listeners.LocationPreferenceListener
import com.google.firebase.analytics.FirebaseAnalytics

class PreferredLocationActivitySetAdapterClosure(private val activity: PreferredLocationActivity) :
    LocationPreferenceListener {

    override fun onPreferenceChanged(position: Int, state: Int) {

        if (!activity.locationFlag) {
            activity.locationFlag = true

            // Firebase analytics
            Log.d("eventTracking", "preferred_location_changed")
            val analytics: FirebaseAnalytics? = PrivoMexApplication.analytics
            analytics?.logEvent("preferred_location_changed", null)
        }

        when (state) {

            1 -> {
                // Whether GPS is on or off, both branches set sessionExpired and open
                // CustomLocationActivity with customLocationRequestCode.
                activity.pendingState = 1

                val locationManager =
                    activity.baseContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnabled =
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                if (gpsEnabled) {
                    BaseMvpActivity.sessionExpired = true
                    activity.startActivityForResult(
                        Intent(activity, CustomLocationActivity::class.java),
                        activity.customLocationRequestCode
                    )
                } else {
                    BaseMvpActivity.sessionExpired = true
                    activity.startActivityForResult(
                        Intent(activity, CustomLocationActivity::class.java),
                        activity.customLocationRequestCode
                    )
                }
            }

            0 -> {

                // Row 0 holding the permission-denied text can't be selected. A row 0 holding
                // fetchFailedMessage retries fetchLastLocation instead of being selected.
                if (position == 0) {
                    if (activity.addresses?.get(position)?.address1.equals(
                            activity.getString(R.string.permission_denied),
                            ignoreCase = true
                        )
                    ) {
                        return
                    }

                    activity.pendingState = 0

                    if (activity.addresses?.get(position)?.address1 == activity.fetchFailedMessage) {
                        activity.fetchLastLocation()
                        return
                    }
                }

                // A pendingState of 4 or higher makes the adapter show every row.
                if (activity.pendingState >= 4) {
                    activity.adapter?.showAll = true
                }

                // Clears the old highlight, then marks the new one, redrawing only those two rows.
                // Moving from row 2 to row 5 refreshes rows 2 and 5.
                activity.adapter?.apply {
                    val oldSelectedIndex = selectedIndex
                    selectedIndex = -1
                    notifyItemChanged(oldSelectedIndex)
                }

                activity.selectedIndex = position
                activity.adapter?.selectedIndex = position
                activity.adapter?.notifyItemChanged(position)
            }

            2 -> {
                // Sets the list height to the toolbarSize dimension in pixels, truncated by toInt.
                val params =
                    activity.binding?.recyclerView?.layoutParams as RecyclerView.LayoutParams
                params.height =
                    activity.resources.getDimension(R.dimen.toolbarSize).toInt()
                activity.binding?.recyclerView?.layoutParams = params
            }

        }

    }
}
