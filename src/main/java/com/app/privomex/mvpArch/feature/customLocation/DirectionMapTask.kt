/*
 * Runs one of two location jobs against a DirectionMapFragment, chosen by mode. The geocode path
 * cancels and forgets any pending "GEOCODER" call in the shared client's call map. It then, when
 * the fragment holds coordinates, passes a SingleSubscriptionAction with code 20 and the
 * coordinates as strings to the presenter's ifViewAttached. The GPS path builds a fresh
 * GPSTracker, probes the providers and asks it for a location. On a non-zero latitude it writes
 * the coordinates and latLng back into the fragment and moves the camera. Both paths read or write
 * the fragment's latitude, longitude and latLng.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import android.content.Context
import android.location.LocationManager
import android.os.Message
import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.feature.permission.GPSRelatedPermission
import com.app.foodmandu.network.PrivoMexRestClient
import com.app.foodmandu.util.GPSTracker
import com.app.foodmandu.util.Util
import com.google.android.gms.maps.model.LatLng
import retrofit2.Call
import java.io.IOException

// Mode 0 requests the address for the fragment's coordinates; any other mode reads the current GPS location.
class DirectionMapTask(val fragment: DirectionMapFragment, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {

                val msg: Message = fragment.handlerMessage
                val activeRequest: Call<*>? =
                    PrivoMexRestClient.client.calls.get("GEOCODER")
                // Cancelling and removing the earlier call first leaves at most one geocode
                // request tracked under this key.
                if (activeRequest != null) {
                    activeRequest.cancel()
                    PrivoMexRestClient.client.calls.remove("GEOCODER")
                }
                // Either coordinate being exactly 0.0 counts as no fix, so latitude 0.0 with
                // longitude 85.3 still skips the lookup and just dismisses progress.
                if (fragment.latitude == 0.0 || fragment.longitude == 0.0) {
                    Util.dismissProgress()
                } else {
                    try {
                        val presenter = fragment.presenter as DirectionMapPresenter
                        presenter.ifViewAttached(
                            SingleSubscriptionAction(
                                presenter,
                                20,
                                fragment.latitude.toString(),
                                fragment.longitude.toString()
                            )
                        )
                    } catch (e: IOException) {
                        // The failure path dismisses progress and hands the fragment's message,
                        // with what set to 3, straight to its handler on this thread.
                        e.printStackTrace()
                        Util.dismissProgress()
                        msg.what=3
                        fragment.addressFromMapHandler.dispatchMessage(msg)
                        msg.obj="Waiting for Location"
                    }

                }
            }
            else -> {
                val context: Context? = fragment.context
                val gpsTracker = GPSTracker()
                // All three flags start false, so if probing throws, canGetLocation stays false
                // and the result block below is skipped.
                gpsTracker.isGpsEnabled=false
                gpsTracker.isNetworkEnabled=false
                gpsTracker.canGetLocation=false
                try {
                    // A null context throws here; the catch below absorbs it and leaves the flags
                    // false.
                    gpsTracker.locationManager = context!!
                        .getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    gpsTracker.isGpsEnabled =
                        gpsTracker.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!

                    gpsTracker.isNetworkEnabled =
                        gpsTracker.locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)!!
                    // A location is requested only when at least one of the two providers is
                    // enabled.
                    if (gpsTracker.isNetworkEnabled || gpsTracker.isGpsEnabled) {
                        // The permission helper is created lazily from the context.
                        if (gpsTracker.gpsPermission == null) {
                            gpsTracker.gpsPermission =
                                GPSRelatedPermission.fromContext(context)
                        }
                        gpsTracker.getLocation()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Unless getLocation changed it, this is still the false set above.
                if (gpsTracker.canGetLocation) {
                    if (gpsTracker.location != null) {
                        gpsTracker.latitude =
                            gpsTracker.location!!.latitude
                    }
                    // A latitude of 0.0 is treated as no fix, so the fragment shows its waiting
                    // state instead of moving.
                    if (gpsTracker.latitude == 0.0) {
                        fragment.showWaitingAddress()
                    } else {
                        if (gpsTracker.location != null) {
                            gpsTracker.latitude =
                                gpsTracker.location!!.latitude
                        }
                        // The fragment takes the location's latitude and longitude when a location
                        // exists, otherwise the tracker's own fields.
                        fragment.latitude = gpsTracker.latitude

                        if (gpsTracker.location != null) {
                            gpsTracker.longitude = gpsTracker.location!!.longitude
                        }
                        fragment.longitude = gpsTracker.longitude

                        // Updates are removed only when the permission is granted, so the tracker
                        // stops listening once a fix has been copied.
                        if (gpsTracker.gpsPermission!!.isPermissionGranted()) {
                            if (gpsTracker.locationManager != null) {
                                gpsTracker.locationManager?.removeUpdates(gpsTracker)

                            }
                        }
                        // A fix at 27.7, 85.3 becomes LatLng(27.7, 85.3) before moveCamera(false)
                        // runs.
                        fragment.latLng =
                            LatLng(fragment.latitude,fragment.longitude)
                        fragment.moveCamera(false)

                    }
                }
            }
        }
    }


}
