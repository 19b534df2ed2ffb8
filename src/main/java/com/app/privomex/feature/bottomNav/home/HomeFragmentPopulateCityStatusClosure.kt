/*
 * Answers the city status yes/no dialog. Either button stores the current location in Prefs as the
 * past location. Only yes then opens the preferred location for the given CityStatus.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.location.Location

import com.app.foodmandu.model.cityStatus.CityStatus
import com.app.foodmandu.model.listener.OnYesNoDialogClickListener
import com.app.foodmandu.util.prefs.PrefUtils
import com.app.foodmandu.util.prefs.Prefs

class HomeFragmentPopulateCityStatusClosure(
    private val homeFragment: HomeFragment,
    private val cityStatus: CityStatus
) : OnYesNoDialogClickListener {

    override fun onPosClicked() {
        // This throws if PrefUtils has no current location. The coordinates are stored as decimal
        // strings of Location's latitude and longitude doubles.
        val latLng: Location = PrefUtils.getCurrentLocation()!!
        val latitude = latLng.latitude.toString()
        val longitude = latLng.longitude.toString()
        Prefs.putString("PREF_PAST_LOC_LAT", latitude)
        Prefs.putString("PREF_PAST_LOC_LNG", longitude)
        homeFragment.openPreferredLocation(cityStatus)
    }

    override fun onNegClicked() {
        val latLng: Location = PrefUtils.getCurrentLocation()!!
        val latitude = latLng.latitude.toString()
        val longitude = latLng.longitude.toString()
        Prefs.putString("PREF_PAST_LOC_LAT", latitude)
        Prefs.putString("PREF_PAST_LOC_LNG", longitude)
    }
}
