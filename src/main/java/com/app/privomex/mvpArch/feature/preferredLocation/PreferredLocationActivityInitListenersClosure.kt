/*
 * Click handler that commits the chosen row of the address list as the preferred location. It
 * rejects the click with a dialog when nothing usable is selected or row 0 is still being fetched.
 * It then copies the selected UserAddress into LocationPreference, replaces the stored
 * SavedAddressId record and writes the last-address prefs. Next it starts the home-categories
 * request, whose result PreferredLocationActivityClickCallback handles, and stores the row
 * position in shared preferences. That callback reads firstTimeSelection from this instance, so
 * the flag is set before the request starts.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import callbacks.CustomLocationClickListener
import app.callbacks.SingleSubscriptionAction
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.SavedAddressId
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserLastAddress
import com.app.foodmandu.mvpArch.database.SavedAddressDbManager
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.Prefs

class PreferredLocationActivityInitListenersClosure(private val activity: PreferredLocationActivity) :
    View.OnClickListener {

    /**
     * Becomes true when no saved address existed before a confirmed click. The click callback then
     * sends it back in the result intent.
     */
    var firstTimeSelection = false

    override fun onClick(v: View) {
        // Set on every click, including clicks that are rejected below.
        BaseMvpActivity.sessionExpired = true

        // Rejected when no row is selected, or when row 0 is selected and its address1 is the very
        // same String object as the denial text. Kotlin's === compares references, not contents.
        if (activity.selectedIndex == -1 && activity.isFetchingLocation || activity.selectedIndex == -1 || activity.addresses?.get(
                0
            )?.address1 === "Location permission denied" && activity.selectedIndex == 0
        ) {
            SweetAlertDialog(activity).apply {
                setContentText(activity.getString(R.string.permission_location_denied_message))
                setConfirmClickListener(CustomLocationClickListener(28))
                setTitleText(null)
                show()
            }
            return
        }

        // Row 0 can't be committed while isFetchingLocation is still true.
        if (activity.selectedIndex == 0 && activity.isFetchingLocation) {
            SweetAlertDialog(activity).apply {
                setContentText(activity.getString(R.string.fetching_location_running))
                setConfirmClickListener(CustomLocationClickListener(29))
                setTitleText(null)
                show()
            }
            return
        }

        // Provisional coordinates from the activity's index. If an adapter exists, they are
        // rewritten below once the adapter's index is resolved.
        LocationPreference.latitude = activity.addresses?.get(activity.selectedIndex)?.locationLat
            ?: ""
        LocationPreference.longitude =
            activity.addresses?.get(activity.selectedIndex)?.locationLng ?: ""

        val adapter = activity.adapter
        if (adapter != null) {
            LocationPreference.isLocationSet = false
            // The adapter's index wins, and a negative value falls back to the activity's index.
            // For example, adapter -1 and activity 3 gives 3.
            LocationPreference.selectedAddressId = adapter.selectedIndex
            if (LocationPreference.selectedAddressId < 0) {
                LocationPreference.selectedAddressId = activity.selectedIndex
            }
            // store id of address selected

            if (LocationPreference.savedAddress == null) {
                firstTimeSelection = true
            }

            LocationPreference.savedAddress =
                activity.addresses?.get(LocationPreference.selectedAddressId)
                    ?: UserAddress()

            LocationPreference.latitude =
                activity.addresses?.get(LocationPreference.selectedAddressId)?.locationLat ?: ""
            LocationPreference.longitude =
                activity.addresses?.get(LocationPreference.selectedAddressId)?.locationLng ?: ""

            //clear local data here
            // existing saved address is deleted ,

            SavedAddressDbManager.deleteAllSavedAddresses()

            // The table was just emptied, so this object becomes the one SavedAddressId record
            // saved below.
            val savedAddressId = SavedAddressId()
            val selectedIndex = LocationPreference.selectedAddressId

            if (selectedIndex == -1) {
                return
            }

            // Row 0 is stored with address id 0 and an empty title. Any other row keeps its own id
            // and title, so row 2 with id 57 stores 57.
            if (selectedIndex != 0) {
                savedAddressId.setAddressId(
                    activity.addresses?.get(selectedIndex)?.addressId ?: 0
                )
                val firstAddress = activity.addresses?.get(0)
                savedAddressId.setAddressTitle(
                    activity.addresses?.get(LocationPreference.selectedAddressId)?.addressTitle
                )
            } else {
                savedAddressId.setAddressId(0)
                savedAddressId.setAddressTitle("")
            }

            savedAddressId.setAddressString(activity.addresses?.get(LocationPreference.selectedAddressId)?.address1)

            var locationLatitude: Double = 0.0

            val addressLatitude =
                activity.addresses?.get(LocationPreference.selectedAddressId)?.locationLat
            // Null or empty text leaves the record's coordinate unset. Non-numeric text makes
            // parseDouble throw NumberFormatException.
            if (!addressLatitude.isNullOrEmpty()) {
                locationLatitude = java.lang.Double.parseDouble(addressLatitude)
                savedAddressId.setLocationLat(locationLatitude)
            }

            var locationLongitude = 0.0

            val addressLongitude =
                activity.addresses?.get(LocationPreference.selectedAddressId)?.locationLng
            if (!addressLongitude.isNullOrEmpty()) {
                locationLongitude = java.lang.Double.parseDouble(addressLongitude)
                savedAddressId.setLocationLang(locationLongitude)
            }

            savedAddressId.save()

            // Built from the selected address and the coordinates set above, before the preference
            // fields are overwritten next.
            val userLastAddress = UserLastAddress()
            if (LocationPreference.selectedAddressId != 0) {
                userLastAddress.addressTitle = LocationPreference.savedAddress?.addressTitle ?: ""
            }

            userLastAddress.address1 = LocationPreference.savedAddress?.address1 ?: ""
            userLastAddress.locationLat = LocationPreference.latitude
            userLastAddress.locationLng = LocationPreference.longitude

            LocationPreference.savedAddress = activity.addresses?.get(0) ?: UserAddress()
            LocationPreference.latitude = activity.addresses?.get(0)?.locationLat ?: ""
            LocationPreference.longitude = activity.addresses?.get(0)?.locationLat ?: ""

            // Row 0 is written under both the current and the last address keys. Any other row
            // only replaces the last address.
            if (LocationPreference.selectedAddressId == 0) {
                Prefs.putLastAddress("prefs_user_current_address", userLastAddress)
                Prefs.putLastAddress("prefs_user_last_address", userLastAddress)
            } else {
                Prefs.putLastAddress("prefs_user_last_address", userLastAddress)

            }

            // Coordinates now come back from the saved record as Doubles, so a stored "27.70"
            // reads back as "27.7".
            LocationPreference.latitude = String.format("%s", savedAddressId.getLocationLat())
            LocationPreference.longitude = String.format("%s", savedAddressId.getLocationLang())
            // savedAddress is rebuilt from the record, so LocationPreference matches what was just
            // saved to the database.
            val savedAddress = UserAddress()
            savedAddress.setAddressId(savedAddressId.getAddressId())
            savedAddress.setAddress1(savedAddressId.getAddressString() ?: "")
            savedAddress.setLocationLat(savedAddressId.getLocationLat().toString())
            savedAddress.setLocationLng(savedAddressId.getLocationLang().toString())
            savedAddress.setAddressTitle(savedAddressId.getAddressTitle() ?: "")
            LocationPreference.savedAddress = savedAddress

            // Dismissed by PreferredLocationActivityClickCallback on success or error.
            Util.showProgress(activity)

            val presenter = activity.presenter
            if (presenter != null) {
                val callback = PreferredLocationActivityClickCallback(
                    activity,
                    this@PreferredLocationActivityInitListenersClosure
                )
                // The request runs only while the view is attached, and its result is routed to
                // the click callback.
                presenter.ifViewAttached(SingleSubscriptionAction(presenter, 22, activity, callback))
            }

            val sharedPreferences =
                activity.getSharedPreferences("application", AppCompatActivity.MODE_PRIVATE)

            // Stores the adapter's row position and the selected address id in the "application"
            // preferences file. apply writes asynchronously.
            val editor = sharedPreferences.edit()
            editor.putInt("ADDRESS_ID_POSITION", activity.adapter?.selectedIndex ?: 0)
            editor.putInt(
                "ADDRESS_ID",
                activity.addresses?.get(LocationPreference.selectedAddressId)?.addressId ?: 0
            )
            editor.apply()
        }

        // Runs even when there is no adapter. When any AppInfo row exists, the stored expiry
        // string is cleared.
        val appInfo = AppInfo.getAll()
        if (appInfo.isNotEmpty()) {
            appInfo[0].getSessionOutInSeconds()

            // reset the stored session expiry
            Prefs.putString("EXPIRY_DATE_AND_TIME", "")
        }
    }
}
