/*
 * Checks that the app, opened from outside, ends up on the screen named by a notification tap or a
 * link. A notification tap is an intent to the splash screen carrying the extras targetView and
 * targetId. A link is a view intent to the deep-link activity. Both must reach the main screen,
 * which then starts the vendor screen with the same vendor id, and the server must log that
 * action. A guest tapping an order notification gets a login prompt and no new screen.
 */
package com.app.foodmandu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.widget.TextView
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.deepLink.DeepLinkActivity
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.State

/** A2 and A3: the app opened from a link or a push notification goes on through the main screen to the screen it names. */
class OpenFromOutsideTest : AppTest() {
    /** The vendor screen [main] opened, and what the server logged of it. */
    private fun assertVendorOpened(main: Activity, vendorId: String) {
        // takeIf skips started intents without a component, such as implicit ones, so only an
        // explicit screen launch ends the wait.
        val opened: Intent = until("the vendor screen") { shadowOf(main).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(VendorTypeCheckerActivity::class.java.name, opened.component?.className)
        assertEquals(vendorId, opened.getStringExtra("vendorId"))
        // The first logAction the server recorded is taken; its params' ToId must equal the vendor
        // id passed to the vendor screen.
        val logged = until("the logged action") { State.actions().firstOrNull { it.get("action").asString == "logAction" } }
        assertEquals(vendorId, logged.getAsJsonObject("params").get("ToId").asString)
    }

    @Test
    fun aVendorNotificationOpensTheVendor() {
        val tap = Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
            .putExtra("targetView", "Vendor").putExtra("targetId", "3")
        assertVendorOpened(launchToMain(tap), "3")
    }

    /** Vendor 3's link opened, the location permitted and on. */
    private fun openVendorLink(): DeepLinkActivity {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and the GPS provider are set before the activity is built, because setup()
        // runs create, start and resume in one go.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The link names vendor 3 through its Id parameter, the id assertVendorOpened checks.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("privomex://open?action=Direct&Type=Vendor&Id=3"))
        return Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
    }

    @Test
    fun aVendorLinkOpensTheVendor() {
        assertVendorOpened(next(openVendorLink(), MainActivity::class.java), "3")
    }

    /** The link opened first on a device that writes decimal commas: its first location fix is read, and the vendor opens. */
    @Test
    fun aVendorLinkOnADeviceWritingDecimalCommasReadsTheFirstLocationFix() {
        val locale = java.util.Locale.getDefault()
        // The default locale is process-wide, so the finally block restores it and later tests
        // don't run with German number formatting.
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            val deepLink = openVendorLink()
            val gps = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            // The fix is simulated only once the screen has registered for updates, so that it has
            // a listener to reach.
            until("the location asked for") { gps.getLocationUpdateListeners().firstOrNull() }
            gps.simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.7149; longitude = 85.3123 })
            assertVendorOpened(next(deepLink, MainActivity::class.java), "3")
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun aGuestOpeningAnOrderNotificationIsAskedToLogIn() {
        val tap = Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity::class.java)
            .putExtra("targetView", "Order").putExtra("targetId", "1")
        val main = launchToMain(tap)

        val asks = main.getString(R.string.to_enable_this_you_need_to_login)
        // Only a showing dialog whose message is the app's own login text counts.
        until("the login prompt") { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == asks } }
        // No explicit screen may have been started, so the order screen stays closed to a guest.
        assertEquals(null, shadowOf(main).nextStartedActivity?.takeIf { it.component != null })
    }
}
