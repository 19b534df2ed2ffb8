package com.app.foodmandu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @Before
    fun server() {
        StandIn.start(0)
        System.setProperty("privomex.server", StandIn.baseUrl())
        System.setProperty("standin.trace", "true")
    }

    @After
    fun stop() = StandIn.stop()

    private fun next(activity: Activity, seconds: Int = 15): Intent? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun until(what: String, seconds: Int = 15, check: () -> Boolean) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun firstLaunch() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        until("the location permission request") { shadowOf(splash).lastRequestedPermission != null }
        val asked = shadowOf(splash).lastRequestedPermission.requestedPermissions
        println("ASKED: " + asked.toList())
        splash.onRequestPermissionsResult(1001, asked, IntArray(asked.size) { PackageManager.PERMISSION_DENIED })
        val dialog = ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog
        println("DIALOG: " + dialog.contentText)
        dialog.findViewById<android.view.View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick()
        val intent = next(splash)
        println("NEXT: " + intent?.component?.className)
    }
}
