/*
 * Reads vendor and search extras from the launching intent, gets the device's last known location
 * when location permission is granted, and asks the presenter to check the vendor type with those
 * coordinates. The presenter answers through navigateToVendor, which either opens the store or
 * restaurant detail screen with the same extras and finishes this activity, or shows a failure
 * dialog when no vendor data arrives. latitude and longitude are shared between the location
 * callback and the presenter call, so the call must run only after the callback has stored them.
 */
package com.app.foodmandu.mvpArch.feature.vendorTypeChecker

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityOptionsCompat
import com.app.foodmandu.databinding.ActivityVendorTypeCheckerBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.listener.FinishListener
import com.app.foodmandu.model.restaurant.VendorDetailDto
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.util.PermissionUtil
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.google.android.gms.location.LocationServices
import app.callbacks4.MessageRouter

class VendorTypeCheckerActivity : BaseMvpActivity<VendorTypeCheckerView, VendorTypeCheckerPresenter>(), VendorTypeCheckerView {

    private var binding: ActivityVendorTypeCheckerBinding? = null
    private var vendorId: String? = null
    /**
     * Stays 0.0 unless a non-null last location is received, and is passed unchanged to the
     * presenter.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private var foodId: Long = 0
    private var menuCategoryId: Long = 0
    /**
     * Nullable, and forwarded unchanged to the restaurant screen.
     */
    private var isFromSearch: Boolean? = false
    private var keyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVendorTypeCheckerBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.rootLayout)
        binding?.rootLayout?.applyWindowInsets()
        // Missing extras give null for the strings, 0 for the two longs and false for
        // isFromSearch.
        vendorId = intent.getStringExtra("vendorId")
        foodId = intent.getLongExtra("foodId", 0)
        menuCategoryId = intent.getLongExtra("menuCategoryId", 0)
        intent.getIntExtra("position", -1)
        isFromSearch = intent.getBooleanExtra("isFromSearch", false)
        keyword = intent.getStringExtra("keyword")

        // Wraps the presenter call so the location callback can trigger it only after the
        // coordinates are stored.
        val finishListener = object : FinishListener {
            override fun onFinish() {
                presenter.checkVendorType(vendorId, latitude, longitude)
            }
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // With permission, the check waits for the asynchronous last-location task to succeed, and
        // the listener is registered against this activity's lifecycle.
        if (PermissionUtil.hasLocationPermission(this)) {
            fusedLocationClient.lastLocation
                    .addOnSuccessListener(this, { location: Location? ->
                        if (location != null) {
                            latitude = location.latitude  // Set the latitude
                            longitude = location.longitude // Set the longitude
                        }
                        // Runs even when location is null, so the check still goes ahead with 0.0,
                        // 0.0.
                        finishListener.onFinish()
                    })
        } else {
            // Without permission the check runs at once with both coordinates at 0.0.
            latitude = 0.0  // Set latitude to 0 in case of no permission
            longitude = 0.0 // Set longitude to 0 in case of no permission
            presenter.checkVendorType(vendorId, latitude, longitude)
        }
    }

    override fun navigateToVendor(vendorData: VendorDetailDto?, message: String?) {
        sessionExpired = true
        if (vendorData != null) {
            // A case-sensitive match: only exactly "STORE" opens the store screen, and any other
            // value, null included, opens restaurant detail.
            val isStore = vendorData.vendorType == "STORE"

            val intent: Intent
            if (isStore) {
                intent = Intent(this@VendorTypeCheckerActivity, StoreDetailRevampActivity::class.java)
            } else {
                intent = Intent(this@VendorTypeCheckerActivity, RestaurantDetailActivityK::class.java)
            }

            intent.putExtra("vendorId", vendorId)

            // Only the restaurant screen receives the full VendorDetailDto, while the store screen
            // gets just the vendor id.
            if (!isStore) {
                intent.putExtra("vendorData", vendorData)
            }

            intent.putExtra("foodId", foodId)
            intent.putExtra("menuCategoryId", menuCategoryId)
            // Store navigation always sends true, and restaurant navigation forwards the launch
            // value, for example false when the activity was launched from outside search.
            intent.putExtra("isFromSearch", if (isStore) true else isFromSearch)
            intent.putExtra("keyword", keyword)

            // CLEAR_TOP removes any activities above an existing instance of the target, and
            // NEW_TASK starts it in a task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle())
            // Finishing removes this checker from the back stack, so Back does not return to it.
            finish()
        } else {
            // Reached when vendorData is null, and shows the presenter's message as given.
            Util.showFailedDialogWithOkay(this, message, MessageRouter(this, 6))
        }
    }

    override fun createPresenter(): VendorTypeCheckerPresenter {
        return VendorTypeCheckerPresenter()
    }

    companion object
}
