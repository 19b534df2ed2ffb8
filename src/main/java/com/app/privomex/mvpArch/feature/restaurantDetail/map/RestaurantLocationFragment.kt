/*
 * Shows a restaurant's location on a lite-mode Google map hosted in a child fragment.
 * onViewCreated reads the restaurant from the arguments, reuses or adds a SupportMapFragment in
 * map_container, and then asks for the map asynchronously. onMapReady keeps the map and, only when
 * both coordinates are present, centres the camera, sets up the map controls and adds a scaled pin
 * marker showing the restaurant's name and address. onMapReady reads the restaurant field set in
 * onViewCreated, so without that argument the map shows no restaurant.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.map

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.model.Restaurant
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

class RestaurantLocationFragment : Fragment(), OnMapReadyCallback{

    private val zoomLevel = 16f
    private var googleMap: GoogleMap? = null
    private var restaurant: Restaurant? = null
    private var mapFragment : SupportMapFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_restaurant_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        arguments?.let {
            // The key is checked before reading, so the restaurant stays null when it is absent.
            if(it.containsKey("intent_restaurant_data"))
                restaurant = arguments?.getSerializable("intent_restaurant_data") as Restaurant?
        }


        // Reuses a map fragment the child manager already holds, such as one restored after
        // recreation, instead of adding a second one.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance(GoogleMapOptions().liteMode(true))
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.map_container, mapFragment!!,null)
            // Allowing state loss lets the add go through even after state has been saved, but the
            // transaction may then be missing on restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // Both coordinates are checked here, so the 0.0 fallbacks below only satisfy the nullable
        // types.
        if(restaurant?.latitude != null && restaurant?.longitude != null) {
            val cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(
                    LatLng(
                        restaurant?.latitude ?: 0.0,
                        restaurant?.longitude ?: 0.0
                    ), zoomLevel
                )
            // Hands the camera update straight to the map delegate
            googleMap?.let {
                try {
                    it.moveCamera(cameraUpdate)
                } catch (e: RemoteException) {
                    // Wraps the checked RemoteException in an unchecked one so it propagates out
                    // of the callback.
                    throw RuntimeRemoteException(e)
                }
            }
            // Clearing the map before adding the marker leaves a single pin even if the map
            // becomes ready again.
            googleMap?.clear()
            googleMap?.uiSettings?.setMyLocationButtonEnabled(false)
            googleMap?.uiSettings?.setZoomControlsEnabled(true)
            // The following settings are applied through the settings delegate
            googleMap?.uiSettings?.let {
                try {
                    it.setTiltGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            googleMap?.uiSettings?.let {
                try {
                    it.setScrollGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            googleMap?.uiSettings?.let {
                try {
                    it.setRotateGesturesEnabled(true)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            googleMap?.uiSettings?.setCompassEnabled(true)

            googleMap?.apply {
                val markerOptions = MarkerOptions()
                val drawable = requireContext().getDrawable(R.drawable.ic_restaurant_pin) as? BitmapDrawable
                // If the drawable is not a BitmapDrawable, the icon is null and the map uses its
                // default marker.
                markerOptions.icon(
                    drawable?.bitmap?.let {
                        val currentDensity = requireContext().resources.displayMetrics.density
                        val targetSize = 32f
                        val scaleFactor = 1f
                        val density = requireContext().resources.displayMetrics.density

                        // Adding 0.5 before truncating rounds to the nearest pixel, so 32 × 1 +
                        // 0.5 = 32.5 gives 32 wide, and 46.5 gives 46 high.
                        val targetWidth = (targetSize * scaleFactor + 0.5f).toInt()
                        val targetHeight = (46f * scaleFactor + 0.5f).toInt()

                        // With filtering off, scaling samples the nearest pixel rather than
                        // smoothing.
                        Bitmap.createScaledBitmap(
                            it, targetWidth,
                            targetHeight, false
                        )
                    }?.let { it1 -> BitmapDescriptorFactory.fromBitmap(it1) })
                // An anchor of (0, 1) places the icon's bottom-left corner on the restaurant's
                // coordinates.
                markerOptions.anchor(0F, 1F)
                markerOptions.position(LatLng(restaurant?.latitude ?: 0.0, restaurant?.longitude ?: 0.0))
                markerOptions.title(restaurant?.name)
                markerOptions.snippet(restaurant?.address1)
                // Opens the title and address bubble straight away instead of waiting for a tap.
                addMarker(markerOptions)?.showInfoWindow()
            }
        }
    }
}
