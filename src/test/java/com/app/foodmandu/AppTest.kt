package com.app.foodmandu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
import com.app.foodmandu.util.constants.HttpConstants
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** The jobs' tests: the app against the stand-in server, started from its launcher screen as a user starts it (Play services' location settings stood in for). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.gms.location"], shadows = [ShadowPlayLocationServices::class])
abstract class AppTest {
    @Before
    fun server() {
        HttpConstants.requestTimeout = 0 // a fresh process: this JVM keeps the app's statics between tests
        StandIn.start(0)
        System.setProperty("privomex.server", StandIn.baseUrl())
    }

    @After
    fun stop() = StandIn.stop()

    /** Lets the app work (its requests run on real threads) until [done], the main looper's clock going with it. */
    protected fun <T> until(what: String, done: () -> T?): T {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The screen [from] started next, built and shown. */
    protected fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent: Intent = until("the next screen") { shadowOf(from).nextStartedActivity }
        org.junit.Assert.assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The app's start with the location permitted and on: the splash, then the main screen it opens. */
    protected fun launchToMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return next(splash, MainActivity::class.java)
    }

    /** A vendor opened as a home vendor tile opens it: the vendor checker, which the test returns once it has asked the server. */
    protected fun openVendor(main: MainActivity, vendorId: String): VendorTypeCheckerActivity {
        val intent = Intent(main, VendorTypeCheckerActivity::class.java).putExtra("vendorId", vendorId).putExtra("position", 0)
        return Robolectric.buildActivity(VendorTypeCheckerActivity::class.java, intent).setup().get()
    }

    /** A restaurant's page as the vendor checker opens it, once its menu tabs are shown. */
    protected fun openRestaurant(main: MainActivity, vendorId: String): RestaurantDetailActivityK {
        val page = next(openVendor(main, vendorId), RestaurantDetailActivityK::class.java)
        until("the menu tabs") { page.binding?.viewPager?.adapter?.takeIf { it.count > 1 } }
        return page
    }
}
