package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.content.pm.PackageManager
import android.os.Bundle
import app.callbacks.SingleSubscriptionAction
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityPreferredLocationBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.ServingRestaurant
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.mvpArch.feature.shared.adapter.LocationSelectionAdapter
import com.app.foodmandu.util.FusedLocationUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.locationUtils.LocationUtils

/**
 * "Where should we deliver?": the device's current location (first row) and the saved
 * addresses to pick from, or a custom pin ([com.app.foodmandu.mvpArch.feature.customLocation.CustomLocationActivity]).
 * The confirm button stores the choice and goes on to the home screen, or returns to the caller
 * for `FLAG_UNIVERSAL` 12/13 (search, store). Extra `intent_source`: "Splash", "Search", ...
 */
class PreferredLocationActivity : BaseMvpActivity<PreferredLocationView, PreferredLocationPresenter>(), PreferredLocationView {

    var binding: ActivityPreferredLocationBinding? = null
    var adapter: LocationSelectionAdapter? = null
    var addresses: ArrayList<UserAddress>? = ArrayList()
    var selectedIndex = -1
    var pendingState = 0
    var isFetchingLocation = false
    var locationFlag = false
    var lastAddress: UserAddress? = null
    var universalFlag = 0
    var intentSource: String? = null
    val customLocationRequestCode = 1001
    val gpsRequestCode = 1002
    val fetchFailedMessage: String
        get() = getString(R.string.fetching_location_failed)

    override fun createPresenter(): PreferredLocationPresenter = PreferredLocationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreferredLocationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        universalFlag = intent.getIntExtra("FLAG_UNIVERSAL", 0)
        intentSource = intent.getStringExtra("intent_source")
        // the current location's row first, then the user's saved addresses, then the pin on the map
        addresses?.add(UserAddress().apply { addressTitle = getString(R.string.current_location) })
        UserInfo.getAllFiltered().firstOrNull()?.userAddresses?.let { addresses?.addAll(it) }
        LocationUtils.createDefaultAddress(this)?.let { addresses?.add(it) }
        setAdapter()
        binding?.confirmButton?.setOnClickListener(PreferredLocationActivityInitListenersClosure(this))
        fetchLastLocation()
    }

    fun setAdapter() {
        adapter = LocationSelectionAdapter(this, addresses, PreferredLocationActivitySetAdapterClosure(this))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
    }

    /** Reads the device location and puts its address in the first row. */
    fun fetchLastLocation() {
        isFetchingLocation = true
        FusedLocationUtil.requestLocation(this, PreferredLocationActivityGetLastLocationAndSetClosure(this))
    }

    fun reverseGeocode(location: Location) {
        val address = LocationUtils.getAddressFromLocation(location.latitude, location.longitude, location, this)
        isFetchingLocation = false
        runOnUiThread {
            val current = address ?: UserAddress().apply { setAddress1(fetchFailedMessage) }
            current.addressTitle = getString(R.string.current_location)
            lastAddress = address
            if (addresses?.isNotEmpty() == true && addresses?.get(0)?.addressId == 0) addresses?.set(0, current) else addresses?.add(0, current)
            adapter?.notifyDataSetChanged()
            // how many restaurants deliver to the current location (vendor/ServingRestaurantCount)
            if (address != null) presenter?.ifViewAttached(SingleSubscriptionAction(presenter, 21, address.locationLat, address.locationLng))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            fetchLastLocation()
        } else {
            isFetchingLocation = false
            addresses?.get(0)?.setAddress1(getString(R.string.permission_denied))
            adapter?.notifyItemChanged(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == gpsRequestCode && resultCode == Activity.RESULT_OK) {
            fetchLastLocation()
        } else if (requestCode == customLocationRequestCode && resultCode == Activity.RESULT_OK) {
            // the point picked on the map becomes a row before the map's, chosen and confirmed as a listed one is:
            // stored as the delivery location, then the home layout for it (or back to the screen that asked)
            val picked = data?.getSerializableExtra("intent_back_user_address") as UserLocationData? ?: return
            val row = UserAddress().apply { setAddress1(picked.userAddress ?: ""); setLocationLat(picked.latitude.toString()); setLocationLng(picked.longitude.toString()) }
            addresses?.let { it.add(maxOf(it.size - 1, 0), row); selectedIndex = it.indexOf(row) }
            adapter?.selectedIndex = selectedIndex
            adapter?.notifyDataSetChanged()
            binding?.confirmButton?.performClick()
        }
    }

    override fun showServingRestaurant(servingRestaurant: ServingRestaurant) {
        Util.dismissProgress()
        addresses?.firstOrNull()?.apply {
            setServingRestaurantCount(servingRestaurant.servingRestaurantCount ?: 0)
            setServingRestaurantText(servingRestaurant.servingRestaurantText)
            setServingRestaurantTextColor(servingRestaurant.servingRestaurantTextColor)
        }
        adapter?.notifyItemChanged(0)
    }

    override fun onServingRestaurantError() {
        Util.dismissProgress()
    }

    override fun showLoadingState() {
        Util.showProgress(this)
    }

    companion object {
        /** Opens the home screen as the new task root and closes [activity]. */
        @JvmStatic
        fun openMainAndFinish(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
