/*
 * Returns the view held in infoWindow as the whole info window for any marker. While it is null,
 * the map falls back to its default window.
 */
package com.app.foodmandu.mvpArch.feature.shared.helper

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class RiderOfflineInfoAdapter : GoogleMap.InfoWindowAdapter {

    var infoWindow: View? = null

    override fun getInfoWindow(marker: Marker): View? = infoWindow

    override fun getInfoContents(marker: Marker): View? = null

}
