/*
 * Shows a Google Map centred on the saved location, with one scaled pin for each nearby
 * restaurant. onCreate creates the marker-to-vendor map and onCreateView inflates the binding.
 * onViewCreated adds a SupportMapFragment and requests the map asynchronously. onMapReady then
 * configures the map, places the markers and records each marker position against its vendor id.
 * Tapping a marker's info window looks the vendor id up by position and passes it to
 * isMerchantFavorite, while the back image triggers the activity's back press.
 */
package com.app.foodmandu.feature.homeCategories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentNearbyRestaurantBinding
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.PermissionUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class NearByRestaurantFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    lateinit var binding: FragmentNearbyRestaurantBinding
    /**
     * Keyed by marker coordinates, so two restaurants at identical coordinates share one key and
     * the later vendor id replaces the earlier one.
     */
    var markerVendorMap : HashMap<LatLng?, Int?>? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image -> {
                // Does nothing when the fragment is not attached to an activity.
                activity?.let { activity?.onBackPressed() }

            }
        }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onViewCreated requests the map, so the non-null assertions in
        // onMapReady find it set.
        markerVendorMap = HashMap()
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is assigned before onViewCreated reads binding.image; reading it earlier
        // would make the lateinit property throw.
        return FragmentNearbyRestaurantBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val mapFragment = SupportMapFragment()
        val transaction = childFragmentManager.beginTransaction()
        // The map fragment goes into the nearByMap container, and getMapAsync calls onMapReady
        // once the map is ready.
        transaction.add(R.id.nearByMap, mapFragment, null)
        transaction.commit()
        mapFragment.getMapAsync(this)

        //image click
        binding.image.setOnClickListener(this)
    }

    override fun onMapReady(map: GoogleMap) {
        // Show the user's location only when location services are on and permission is granted
        if (checkLocationSetting(requireContext()) && PermissionUtil.hasLocationPermission(context)) {
            // Enabling the my-location layer needs location permission, which is why both checks
            // come first.
            map.isMyLocationEnabled = true
        } else {
            map.uiSettings.setMyLocationButtonEnabled(false)
        }



        //start view
        map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                                LocationPreference.latitude.toDouble(),
                                LocationPreference.longitude.toDouble()
                        ), 15F
                )
        )
        map.run {
            resetMinMaxZoomPreference()

            uiSettings.run {
                setZoomControlsEnabled(true)
                setZoomGesturesEnabled(true)
                setCompassEnabled(true)
            }

            // Each restaurant's coordinates serve both as the marker position and as the key for
            // its vendor id.
            val markersList = HomeSubCategoryDTO.getNearByRestaurants(0)
            for (mark in markersList) {
                val marker = MarkerOptions()

                val loggedMarkerItem = LatLng(mark.locationLat, mark.locationLang)
                markerVendorMap!!.put(loggedMarkerItem, mark.vendorId)

                marker.apply {
                    position(loggedMarkerItem)
                    val drawable = requireContext().getDrawable(R.drawable.dine_in_pin)
                    // The pin must be a bitmap resource, because the cast throws for any other
                    // drawable type.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    // Height over width keeps the aspect ratio: a 100x150 pin gives 1.5, so a 64
                    // px width scales to a height of 96.
                    val ratio: Float = bitmap.height.div(bitmap.width.toFloat())
                    val bitmapWidth = resources.getDimensionPixelSize(R.dimen._32sdp).toFloat()

                    icon(BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createScaledBitmap(bitmap, bitmapWidth.toInt(), (bitmapWidth * ratio).toInt(), false)
                    ))
                    title(mark.name)
                }
                this.addMarker(marker)
            }
            setOnMapLoadedCallback {

            }
            setOnInfoWindowClickListener {
                // Look up the vendor bound to the tapped marker
                val merchantId = markerVendorMap!!.get(it.position)
                isMerchantFavorite(merchantId!!)
            }
        }


    }

    private fun isMerchantFavorite(merchantId: Int) {
    }

    private fun checkLocationSetting(context: Context): Boolean {
        // A missing or unreadable setting counts as 0, which equals LOCATION_MODE_OFF, so location
        // is treated as off.
        val locationMode = try {
            Settings.Secure.getInt(context.contentResolver, "location_mode")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // Any mode other than off, such as battery saving or high accuracy, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }
}
