/*
 * Turns a coordinate into a UserAddress by reverse geocoding. On API 33 and later the
 * listener-based Geocoder call is made to look synchronous by waiting on a latch, and older
 * versions use the blocking call, so callers get a value back either way. createDefaultAddress
 * sends a fixed coordinate through getAddressFromLocation and labels the result as the default
 * entry. If LocationPreference holds a saved address, that address's first line replaces the
 * geocoded one.
 */
package com.app.foodmandu.util.locationUtils

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.util.LocationPreference
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object LocationUtils {

    /**
     * The calling thread stalls either way: for up to five seconds on the listener path, and for
     * as long as the lookup takes on older versions. Any Throwable thrown inside returns null
     * instead of an address.
     */
    fun getAddressFromLocation(
        latitude: Double,
        longitude: Double,
        location: Location?,
        activity: BaseMvpActivity<*, *>
    ): UserAddress? {
        return try {
            val geocoder = Geocoder(activity, Locale.getDefault())
            val address = UserAddress()
            val addresses: MutableList<Address> = mutableListOf()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Geocoding on API 33+ delivers its results through a listener
                val geocoded = CountDownLatch(1)
                // A maxResults of 1 means only the first address line of the first match can be
                // used below.
                geocoder.getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(results: MutableList<Address>) {
                        addresses.clear()
                        addresses.addAll(results)
                        geocoded.countDown()
                    }

                    // An error also releases the latch, so the wait ends at once with an empty
                    // list instead of running out the timeout.
                    override fun onError(errorMessage: String?) = geocoded.countDown()
                })
                // The timeout result is ignored, so if no callback arrives within five seconds the
                // code goes on with the list as it is, normally empty.
                geocoded.await(5, TimeUnit.SECONDS)
            } else {
                @Suppress("DEPRECATION")
                addresses.clear()

                @Suppress("DEPRECATION")
                addresses.addAll(geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList())
            }

            // With no result, address1 keeps whatever UserAddress() gave it, but the coordinates
            // are still filled in.
            if (addresses.isNotEmpty()) {
                address.address1 = addresses[0].getAddressLine(0)
            }
            // The coordinates come from location, not from the latitude and longitude parameters.
            // A null location stores the string "0.0".
            address.locationLat = location?.let { it.latitude.toString() } ?: "0.0"
            address.locationLng = location?.let { it.longitude.toString() } ?: "0.0"

            address
        } catch (t: Throwable) {
            t.message
            null
        }
    }

    /**
     * Returns null when geocoding throws, and the title, type and saved line are then skipped
     * because every step uses ?.
     */
    fun createDefaultAddress(activity: PreferredLocationActivity): UserAddress? {
        val currentLocation = Location("")
        currentLocation.latitude = "27.707823".toDouble()
        currentLocation.longitude = "85.315407".toDouble()
        val address = getAddressFromLocation(
            currentLocation.latitude,
            currentLocation.longitude,
            currentLocation,
            activity
        )
        address?.apply {
            addressTitle = activity.getString(R.string.txt_location_name_default)
            addressType = 1
        }

        // If last address exists, replace address1 with the proper address
        val lastAddress = LocationPreference.savedAddress
        // Whenever a saved address exists, its address1 replaces the geocoded line
        // unconditionally.
        if (lastAddress != null) {
            address?.apply {
                address1 = lastAddress.address1
            }
        }
        return address
    }
}
