/*
 * Hosts a map screen where the user settles on a location and confirms its address. A start point
 * comes from the fragment arguments or the last stored address. Once the child map is ready, the
 * permission and location-settings checks lead to loadUserLocation, which either centers on that
 * point or falls back to a saved address or fixed coordinates. latitude, longitude and latLng are
 * the shared state: loadUserLocation, useSavedAddress and onPlaceSelected write them, and
 * moveCamera and returnAddress read them. Pressing confirm sets confirming, so the next
 * showAddress with a non-null response sends the address and coordinates back to the opener.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentDirectionMapBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.permission.GPSRelatedPermission
import com.app.foodmandu.model.SavedAddressId
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.response.GetAddressResponse
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.cityList.CityListAdapter
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.hide
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.extensions.show
import com.app.foodmandu.util.prefs.Prefs
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.appbar.AppBarLayout

import java.util.Locale

import app.callbacks8.DispatchingCallback
import app.callbacks5.MultiActionFunction
import app.helpers.ViewHelper
import mapcallbacks.MapCameraCallback
import runnables.CaptionImageRunnable

import kotlin.text.Regex

/**
 * Acts as its own presenter view, place listener, Play services client callback and map-ready
 * callback, so all of those results land on this one instance.
 */
class DirectionMapFragment
    : MasterFragmentNew<DirectionMapView, DirectionMapPresenter>(), DirectionMapView, PlaceSelectionListener
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    // Assigned in onCreateView; every other method reaches the views through safe calls on it.
    var binding: FragmentDirectionMapBinding? = null
    var mapFragment: SupportMapFragment? = null
    var googleMap: GoogleMap? = null
    // Camera target built from latitude and longitude; moveCamera skips the camera move while it
    // is null.
    var latLng: LatLng? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    // Start point, taken from the arguments in onCreate or rebuilt from the last stored address in
    // onViewCreated; a 0.0/0.0 pair counts as no location in loadUserLocation.
    var userLocation: UserLocationData? = null
    // Set to true by onPlaceSelected and reset to false whenever onMapReady runs.
    var placeChosen: Boolean = false
    var googleApiClient: GoogleApiClient? = null


    // One Message reused by showAddress, whose what and obj are overwritten on each call before it
    // is dispatched.
    val handlerMessage: Message = Message()
    // Main-looper handler: showAddress dispatches to it directly, and the confirm button posts a
    // task onto it.
    val addressFromMapHandler: Handler =
            @SuppressLint("HandlerLeak")
            object : Handler(Looper.getMainLooper()) {
                val addressMessageCode = 0
                override fun handleMessage(msg: Message) {
                    // Work is forwarded to the UI thread only while the fragment has an activity
                    // and the address text view exists.
                    if (activity != null && binding?.addressText != null) {
                        activity?.runOnUiThread(CaptionImageRunnable(msg, this@DirectionMapFragment, 10))
                    }
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing argument leaves userLocation null, which sends onViewCreated to the
            // stored-address fallback.
            userLocation = arguments?.getSerializable("intent_user_location_data") as UserLocationData?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = layoutInflater.inflate(R.layout.fragment_direction_map, null, false)
        binding = FragmentDirectionMapBinding.bind(view)

        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses any progress indicator still showing when the view appears.
        Util.dismissProgress()
        if (userLocation == null) {
            // The stored address is used only when its text and both coordinate strings are
            // non-empty. An unparsable coordinate becomes 0.0, and loadUserLocation rejects the
            // point only when both are 0.0, so lat "abc" with lng "85.3" gives (0.0, 85.3) and is
            // accepted.
            Prefs.getLastAddress("prefs_user_current_address")?.let { address ->
                if (!address.address1.isNullOrEmpty() &&
                        !address.locationLat.isNullOrEmpty() && !address.locationLng.isNullOrEmpty()) {
                    userLocation = UserLocationData(address.address1,
                            address.locationLat?.toDoubleOrNull() ?: 0.0,
                            address.locationLng?.toDoubleOrNull() ?: 0.0)
                }
            }
        }

        // Places must be initialized before its APIs are used; the check keeps a repeat visit from
        // initializing it again.
        if (!Places.isInitialized()) {
            context?.let { context ->
                Places.initializeWithNewPlacesApiEnabled(context, getString(R.string.google_places_key), Locale.US)
            }
        }

        val fragmentManager = childFragmentManager
        // The map is added as a child fragment into R.id.mapView; getMapAsync below queues its
        // callback until the map exists, so it can run before the commit completes.
        mapFragment = SupportMapFragment()
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.mapView, mapFragment!!)
        fragmentTransaction.commit()
        // The places autocomplete fragment (R.id.autoView) is in no served Places version (6.1.0 has no
        // AutocompleteSupportFragment): places are picked from this screen's own suggestion list.

        synchronized(this) {
            // The client is only built here: onStart connects it, onDestroy disconnects it, and
            // settingsRequest sets no callback while it is null.
            val builder = GoogleApiClient.Builder(
                    requireContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)

            googleApiClient = builder.build()
        }

        // Collapses the host activity's app bar when it has one with this id.
        activity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(false)
        if (mapFragment != null) {
            if (!placeChosen) {
                userLocation?.userAddress
            }
            mapFragment?.getMapAsync(this)
        }
        // The adapter keeps a reference to cityItems, so showCityList refills that same list
        // instead of replacing it.
        val adapter = CityListAdapter(cityItems, MultiActionFunction(this, 1), ActionDispatcher(this, 0))

        binding?.suggestionList?.adapter = adapter

        binding?.confirmButton.setClickListener(
                object : OnClickListener {
                    // The address is not returned here; confirming makes the next non-null
                    // showAddress call returnAddress.
                    override fun onClicked() {
                        Util.showProgress(activity)
                        confirming = true
                        binding?.addressText?.text = getString(R.string.confirming_address)
                        addressFromMapHandler.post(DirectionMapTask(this@DirectionMapFragment, 0))
                    }
                })
        Prefs.removeKey("prefs_Latitude")
        Prefs.removeKey("prefs_Longitude")
        val cityPresenter = presenter
        // The presenter-side work runs only while a view is attached to the presenter.
        cityPresenter.ifViewAttached(DispatchingCallback(cityPresenter, 6))
    }

    // Called from onMapReady. With permission, it checks location settings and turns on the
    // my-location layer; without permission, it sets locationDenied so that loadUserLocation falls
    // back to a saved address.
    fun checkLocationPermission() {
        GPSRelatedPermission.initialize(context)
        if (GPSRelatedPermission.isPermissionGranted()) {
            settingsRequest()
            googleMap?.isMyLocationEnabled = true
        } else {
            locationDenied = true
            loadUserLocation()
        }
    }

    // Set when permission or the settings dialog is refused; it decides whether loadUserLocation,
    // lacking a start point, uses a saved address or waits.
    var locationDenied = false
    // There are three outcomes: a usable userLocation centers the camera and shows its address;
    // with none, a denied location goes to useSavedAddress and an allowed one shows the waiting
    // text. For example, (0.0, 0.0) with locationDenied true ends in useSavedAddress.
    fun loadUserLocation() {
        // Falls back only when both coordinates are zero
        if (userLocation != null && !(userLocation?.latitude == 0.0 && userLocation?.longitude == 0.0)) {
            latitude = userLocation!!.latitude!!
            longitude = userLocation!!.longitude!!
            val address = userLocation!!.userAddress
            binding?.addressText?.text = address
            latLng = LatLng(latitude, longitude)
            moveCamera(false)
        } else {
            if (locationDenied) {
                useSavedAddress()
            } else {
                showWaitingAddress()
            }
        }
    }

    fun showWaitingAddress() {
        val waitingMessage = getString(R.string.confirming_address)
        binding?.addressText?.text = waitingMessage
        // The task is posted 100 ms later on a fresh main-looper handler, not through
        // addressFromMapHandler.
        Handler(Looper.getMainLooper()).postDelayed(DirectionMapTask(this, 1), 100)
    }

    // The animated flag only reaches the idle listener, because the camera move itself always
    // animates at zoom 18; the idle listener is replaced on every call, even when latLng is null.
    fun moveCamera(animated: Boolean) {
        if (latLng != null) {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 18f))
        }
        googleMap?.setOnCameraIdleListener(MapCameraCallback(1, this, animated))
    }

    fun useSavedAddress() {
        val savedAddress = SavedAddressId.getAll()
        // The fixed default coordinates are used when there is no saved address, when its
        // locationLat is below 1, or when its addressId is 1; otherwise the saved locationLat and
        // locationLang are used. For example, locationLat 0.5 falls to the defaults.
        if (null == savedAddress || savedAddress.locationLat < 1) {
            latitude = "27.707823".toDouble()
            longitude = "85.315407".toDouble()
        } else {
            when (savedAddress.addressId) {
                1 -> {
                    latitude = "27.707823".toDouble()
                    longitude = "85.315407".toDouble()
                }
                else -> {
                    longitude = savedAddress.locationLang
                    latitude = savedAddress.locationLat
                }
            }
        }
        val waitingMessage = getString(R.string.confirming_address)
        binding?.addressText?.text = waitingMessage
        latLng = LatLng(latitude, longitude)
        moveCamera(false)
    }


    // Checks whether the device settings allow high-accuracy location. SUCCESS loads the location,
    // RESOLUTION_REQUIRED opens the system dialog with request code 1, the code onActivityResult
    // checks, and SETTINGS_CHANGE_UNAVAILABLE does nothing, which leaves the screen without a
    // start point.
    fun settingsRequest() {
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result: PendingResult<LocationSettingsResult>? =
                googleApiClient?.let { LocationServices.SettingsApi.checkLocationSettings(it, builder.build()) }
        result?.setResultCallback { result ->
            val status: Status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> loadUserLocation()
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Show the dialog by calling startResolutionForResult(), and check the result
                    // in onActivityResult().
                    status.startResolutionForResult(requireActivity(), 1)
                } catch (e: IntentSender.SendIntentException) {
                    e.message
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                }
            }
        }
    }

    // For request code 1, OK retries loadUserLocation, while cancel first sets locationDenied so
    // the retry can fall back to a saved address. Other codes are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> loadUserLocation()
                    Activity.RESULT_CANCELED -> {
                        locationDenied = true
                        loadUserLocation()
                    }
                }
            }
        }
    }

    override fun onPlaceSelected(place: Place) {
        placeChosen = true
        val latLng: String = place.location?.toString() ?: ""
        // The text of LatLng.toString is stripped to digits, dots and commas before it is split,
        // so "lat/lng: (12.5,45.25)" becomes "12.5,45.25", giving 12.5 and 45.25.
        val isApostrophe = latLng.replace(Regex("[^0-9.,]"), "")
        val latLongs: Array<String> = ViewHelper.splitByRegex(0, ",", isApostrophe).toTypedArray()
        latitude = latLongs[0].toDouble()
        longitude = latLongs[1].toDouble()
        place.formattedAddress
        this.latLng = LatLng(latitude, longitude)
        moveCamera(true)
    }

    override fun onError(status: Status) {
    }


    // For request code 1, both of the first two results must be granted to reach
    // checkLocationPermission; otherwise locationDenied is set and settingsRequest runs.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission()
                } else {
                    locationDenied = true
                    settingsRequest()
                }
                return
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only on the first show.
        logAnalyticsEvent("User Location")

        if (activity is BaseMvpActivity<*, *>) {
            (activity as BaseMvpActivity<*, *>?)?.hideNavIcon()
        }
    }

    override fun onStart() {
        super.onStart()
        // The client is connected on each start and disconnected in onDestroy.
        googleApiClient?.connect()
    }

    override fun createPresenter(): DirectionMapPresenter {
        return DirectionMapPresenter()
    }

    override fun onMapReady(map: GoogleMap) {
        // Any place picked before the map became ready is forgotten here.
        placeChosen = false
        googleMap = map
        googleMap?.resetMinMaxZoomPreference()
        // A RemoteException from the map service is rethrown unchecked as RuntimeRemoteException.
        try {
            googleMap?.uiSettings?.setScrollGesturesEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            googleMap?.uiSettings?.setRotateGesturesEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap?.uiSettings?.setCompassEnabled(true)
        try {
            googleMap?.uiSettings?.setMapToolbarEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap?.uiSettings?.setMyLocationButtonEnabled(true)
        try {
            googleMap?.uiSettings?.setTiltGesturesEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        googleMap?.uiSettings?.setZoomControlsEnabled(true)
        try {
            googleMap?.uiSettings?.setZoomGesturesEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            googleMap?.uiSettings?.setIndoorLevelPickerEnabled(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        checkLocationPermission()
    }

    // The interfaces require these client callbacks, but they do nothing; location work is driven
    // from onMapReady instead.
    override fun onConnected(bundle: Bundle?) {}
    override fun onConnectionSuspended(i: Int) {}
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    override fun onDestroy() {
        super.onDestroy()
        googleApiClient?.disconnect()
        val retainMap = getString(R.string.confirming_address)

    }
    // Backing list shared with the suggestion adapter and refilled in place by showCityList.
    val cityItems = ArrayList<GetCityResponse>()

    // An empty result hides the list but keeps its previous items. When a start location exists,
    // updateSelection is called on each city with it before the refresh.
    override fun showCityList(getCityListResponse: List<GetCityResponse>) {
        if (getCityListResponse.isEmpty()) {
            binding?.suggestionList.hide()
            return
        }
        binding?.suggestionList.show()
        cityItems.clear()
        cityItems.addAll(getCityListResponse)
        userLocation?.let { location ->

            cityItems.forEach { getCityResponse ->
                getCityResponse.updateSelection(location)
            }
            binding?.suggestionList?.adapter?.notifyDataSetChanged()

        }
        binding?.suggestionList?.adapter?.notifyDataSetChanged()
    }

    // A null response sends message code 3 with a waiting text, and a non-null one sends code 2
    // with the address. dispatchMessage runs handleMessage at once on the calling thread rather
    // than queueing it.
    override fun showAddress(response: GetAddressResponse?) {
        Util.dismissProgress()
        handlerMessage?.run {
            if (response == null) {
                what = 3
                obj = "Waiting for Location"
            } else {
                obj = response.address
                what = 2
            }
            addressFromMapHandler.dispatchMessage(this)
        }
        // A null response leaves confirming set, so the next non-null address still returns.
        if (confirming && response != null) returnAddress(response)
    }

    var confirming = false

    // The confirmed address goes back to the screen that opened the map: the address form (its target fragment)
    // or the location list (the activity's result)
    fun returnAddress(response: GetAddressResponse) {
        // The coordinates come from the fields, not from the response, so they are the last values
        // written by loadUserLocation, useSavedAddress or onPlaceSelected.
        val data = Intent().putExtra("intent_back_user_address", UserLocationData(response.address, latitude, longitude))
        val target = targetFragment
        if (target != null) {
            // popBackStack is asynchronous, so the target gets the result before this fragment is
            // actually removed.
            parentFragmentManager.popBackStack()
            target.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        } else {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }

    }

    companion object
}
