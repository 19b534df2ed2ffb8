/*
 * Drives the delivery-location screen that launchRefusingLocation opens through three flows:
 * granting location late and choosing the current-location row, confirming with nothing chosen,
 * and choosing a place in the map picker. Each flow that reaches MainActivity then checks what the
 * ActiveAndroid tables hold: the saved SavedAddressId row and, in the first flow, the
 * HomeCategoryItems rows. The row helper lays the list out before each lookup, because the tests
 * tap and inspect rows by adapter position.
 */
package com.app.foodmandu

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.activeandroid.query.Select
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.SavedAddressId
import com.app.foodmandu.mvpArch.feature.customLocation.CustomLocationActivity
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A4: choosing the delivery location on the screen the splash opens when the location was refused. */
class DeliveryLocationTest : AppTest() {
    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080x1920 layout then binds the rows
     * that fit; without it findViewHolderForAdapterPosition finds no holder and the !! throws, as
     * it also does for a position outside that box.
     */
    private fun RecyclerView.row(position: Int): android.view.View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun allowingTheLocationListsItWithItsRestaurantsAndChoosingItOpensItsHome() {
        val screen = launchRefusingLocation()

        // the user allows the location after all: the device is at Jhamsikhel
        val app = RuntimeEnvironment.getApplication()
        // The shadow grants both permissions, and the GPS provider is turned on with a fix at
        // 27.6795, 85.3083, so a location read after the callback below can find this point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.6795; longitude = 85.3083 })
        val asked = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Granting through the shadow does not call the activity back, so the result is handed in
        // directly; IntArray(2) is two zeros, each equal to PackageManager.PERMISSION_GRANTED.
        screen.onRequestPermissionsResult(1, asked, IntArray(2))

        val list = screen.binding!!.recyclerView
        // takeIf makes the block yield null while row 0's badge lacks the restaurant count, so the
        // wait ends only once that row has been rebound with it.
        val row = until("the current location's row with its restaurants") {
            list.row(0).takeIf { it.findViewById<TextView>(R.id.badgeText).text.contains("restaurants deliver here") }
        }

        tap(row)
        // The icon's drawable only counts when the icon is VISIBLE; otherwise takeIf gives null
        // and the assertion fails.
        assertNotNull(list.row(0).findViewById<android.widget.ImageView>(R.id.location_icon).takeIf { it.visibility == android.view.View.VISIBLE }?.drawable) // the chosen row's mark
        screen.binding!!.confirmButton.performClick()
        next(screen, MainActivity::class.java)
        val saved = Select().from(SavedAddressId::class.java).executeSingle<SavedAddressId>()
        // The saved latitude must be the simulated 27.6795, within 1e-6.
        assertEquals(27.6795, saved.getLocationLat(), 1e-6)
        until("the home layout of the location") { Select().from(HomeCategoryItems::class.java).execute<HomeCategoryItems>().firstOrNull() }
    }

    @Test
    fun confirmingWithoutAChoiceAsksForOneAndTheMapRowOpensTheMapPicker() {
        val screen = launchRefusingLocation()
        screen.binding!!.confirmButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        assertEquals(screen.getString(R.string.permission_location_denied_message), dialog.contentText)
        // takeIf drops a started intent that has no component, so only an explicitly targeted
        // activity would fail this null check.
        assertEquals(null, shadowOf(screen).nextStartedActivity?.takeIf { it.component != null })

        // the last row is the pin on the map
        dialog.dismiss()
        val list = screen.binding!!.recyclerView
        // itemCount - 1 is the last adapter position; with five rows, that is row 4.
        tap(list.row(list.adapter!!.itemCount - 1))
        val picker = next(screen, CustomLocationActivity::class.java)
        assertTrue(picker.supportFragmentManager.findFragmentByTag("DirectionMapFragment") is DirectionMapFragment)
    }

    @Test
    fun aPlacePickedOnTheMapIsStoredAsTheDeliveryLocationAndItsHomeOpens() {
        val screen = launchRefusingLocation()
        val list = screen.binding!!.recyclerView
        tap(list.row(list.adapter!!.itemCount - 1)) // the pin on the map
        val picker = next(screen, CustomLocationActivity::class.java)
        val map = picker.supportFragmentManager.findFragmentByTag("DirectionMapFragment") as DirectionMapFragment
        val cities = until("its cities") { map.binding!!.suggestionList.takeIf { it.adapter!!.itemCount == 2 } }.also { layout(it) }
        tap(cities.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.button)) // Kathmandu (no map draws here)
        tap(map.binding!!.confirmButton)
        val answer = until("the picked address handed back") { shadowOf(picker).resultIntent }
        // ShadowActivity.receiveResult delivers the picker's result code and intent to the screen
        // as if the screen had started the picker for a result.
        shadowOf(screen).receiveResult(android.content.Intent(screen, CustomLocationActivity::class.java), shadowOf(picker).resultCode, answer)

        next(screen, MainActivity::class.java)
        val saved = Select().from(SavedAddressId::class.java).executeSingle<SavedAddressId>()
        assertEquals("Durbar Marg, Kathmandu", saved.getAddressString())
        assertEquals(27.7078, saved.getLocationLat(), 1e-6)
    }
}
