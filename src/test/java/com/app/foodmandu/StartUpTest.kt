package com.app.foodmandu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import com.activeandroid.query.Select
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.constants.HttpConstants
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** A1: the app's start, from the launcher screen, against the stand-in server (Play services' location settings stood in for). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.gms.location"], shadows = [ShadowPlayLocationServices::class])
class StartUpTest {
    @Before
    fun server() {
        HttpConstants.requestTimeout = 0 // a fresh process: this JVM keeps the app's statics between tests
        StandIn.start(0)
        System.setProperty("privomex.server", StandIn.baseUrl())
    }

    @After
    fun stop() = StandIn.stop()

    /** Lets the app work (its requests run on real threads) until [done], the main looper's clock going with it. */
    private fun <T> until(what: String, done: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun launchSignsInAsGuestLocatesTheUserAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val splash: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        val next: Intent = until("the next screen") { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(Util.getAccessToken().isNotEmpty())
        // the home page layout of the location was fetched and stored for the main screen
        until("the stored home layout") { Select().from(HomeCategoryItems::class.java).execute<HomeCategoryItems>().firstOrNull() }

        // the main screen opens on its tabs
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = until("the bottom navigation's tabs") {
            main.findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container).takeIf { it.childCount > 0 }
        }
        assertEquals(5, tabs.childCount) // home, notifications, cart, account, more (no store tab without store settings)
    }

    @Test
    fun refusingLocationLeadsToTheDeliveryLocationScreen() {
        val splash: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // the guest session comes first, then the app asks for the location permission; the user says no
        val request = until("the location permission request") { shadowOf(splash).lastRequestedPermission }
        val asked = request.requestedPermissions
        splash.onRequestPermissionsResult(1001, asked, IntArray(asked.size) { PackageManager.PERMISSION_DENIED })

        // ... and declines again in the app's own location dialog
        val dialog = ShadowDialog.getLatestDialog() as SweetAlertDialog
        dialog.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()

        val next: Intent = until("the next screen") { shadowOf(splash).nextStartedActivity }
        assertEquals(PreferredLocationActivity::class.java.name, next.component?.className)
        assertEquals("Splash", next.getStringExtra("intent_source"))
    }

    @Test
    fun withoutTheServerTheSplashShowsAnErrorAndStays() {
        StandIn.stop()
        val splash: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        val dialog = until("an error dialog") { ShadowDialog.getLatestDialog() as SweetAlertDialog? }
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.alertType)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
