package mapcallbacks

import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapTask
import com.google.android.gms.maps.GoogleMap

// When the map of the address picker stops moving (kind 1), its centre becomes the chosen
// location and the address of that point is asked for.
class MapCameraCallback(private val kind: Int, private val fragment: DirectionMapFragment, private val animated: Boolean) :
    GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        val target = fragment.googleMap?.cameraPosition?.target ?: return
        fragment.latLng = target
        fragment.latitude = target.latitude
        fragment.longitude = target.longitude
        fragment.addressFromMapHandler.post(DirectionMapTask(fragment, 0))
    }
}
