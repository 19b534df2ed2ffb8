package com.app.foodmandu

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.util.Util
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** A1: the app's start, from the launcher screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Before
    fun server() {
        StandIn.start(0)
        System.setProperty("privomex.server", StandIn.baseUrl())
    }

    @After
    fun stop() = StandIn.stop()

    /** Lets the app work (its requests run on real threads) until [done], idling the main looper. */
    private fun <T> until(what: String, done: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun firstLaunchSignsInAsGuestThenAsksWhereToDeliver() {
        val splash: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // the guest session comes first, then the app asks for the location permission; the user says no
        val request = until("the location permission request") { shadowOf(splash).lastRequestedPermission }
        assertTrue(Util.getAccessToken().isNotEmpty())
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
