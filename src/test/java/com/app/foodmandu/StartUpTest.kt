package com.app.foodmandu

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import cn.pedant.SweetAlert.SweetAlertDialog
import com.activeandroid.query.Select
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.util.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** A1: the app's start, from the launcher screen, against the stand-in server (Play services' location settings stood in for). */
class StartUpTest : AppTest() {
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen, its text drawn as on a device
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun launchSignsInAsGuestLocatesTheUserAndOpensTheMainScreen() {
        val main = launchToMain()
        assertTrue(Util.getAccessToken().isNotEmpty())
        // the home page layout of the location was fetched and stored for the main screen
        until("the stored home layout") { Select().from(HomeCategoryItems::class.java).execute<HomeCategoryItems>().firstOrNull() }

        // the main screen opens on its tabs
        val tabs = until("the bottom navigation's tabs") {
            main.findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container).takeIf { it.childCount > 0 }
        }
        assertEquals(5, tabs.childCount) // home, notifications, cart, account, more (no store tab without store settings)
        layout(main.window.decorView)
        val labels = (0 until tabs.childCount).map { tabs.getChildAt(it).findViewById<android.widget.TextView>(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title) }
        assertTrue(labels.all { it.paint.measureText(it.text.toString()) <= it.width }) // each label reads whole
    }

    /** The guest's token run out: the first request renews it, and one made meanwhile waits for the new token instead of being dropped. */
    @Test
    fun aRequestMadeWhileTheTokenIsRenewedGetsTheNewToken() {
        val main = launchToMain()
        val old = Util.getAccessToken()
        com.app.foodmandu.model.UserCredentials.getAll()[0].apply { issuedDate = "Mon, 01 Jan 2024 10:00:00" }.save()
        val (first, second) = (1..2).map { io.reactivex.internal.operators.single.SingleCreate(app.network.async.SqliteHelperFactory(main)).test() }
        until("the second request's token") { second.values().firstOrNull() }
        assertEquals(first.values(), second.values())
        assertTrue(!second.values().single().toString().endsWith(old))
    }

    /** A1 offline: the main screen started again (as from the recent apps) with no connection still builds its tabs. */
    @Test
    fun theMainScreenStartedOfflineHasItsTabs() {
        val first = launchToMain()
        shadowOf(first.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val again = Robolectric.buildActivity(com.app.foodmandu.feature.bottomNav.MainActivity::class.java, first.intent).setup().get()
        assertEquals(5, tabs(again).childCount)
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
