/*
 * Two Robolectric tests of the app when the server answers with maintenance, and of the delivery
 * schedule it sends. The first sets StandIn.maintenance, starts the splash and waits for it to
 * launch an explicit intent. It opens that maintenance screen, checks the message, then clears
 * maintenance and cycles pause/resume to see the splash started again. The second reaches the main
 * screen, waits for the schedule stored under target id 1, and opens its dialog through Routes on
 * the first fragment.
 */
package com.app.foodmandu

import android.content.Intent
import android.widget.TextView
import com.app.foodmandu.feature.deliverySchedule.DeliveryScheduleDialogFragment
import com.app.foodmandu.feature.maintenanceMode.MaintenanceModeActivity
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.util.routes.Routes
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** A5: the server down for maintenance, and the delivery schedule it announces. */
class ServiceUnavailableTest : AppTest() {
    @Test
    fun aServerInMaintenanceShowsItsMessageAndComingBackRetriesFromTheSplash() {
        StandIn.maintenance = "We are upgrading our kitchen. Back soon!"
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // Intents with no component are passed over, so the wait ends only on an explicit screen
        // launch.
        val intent: Intent = until("the maintenance screen") { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(MaintenanceModeActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(MaintenanceModeActivity::class.java, intent).setup()
        assertEquals("We are upgrading our kitchen. Back soon!", screen.get().findViewById<TextView>(R.id.messageText).text.toString())

        // the user leaves and comes back: the app starts again from the splash
        StandIn.maintenance = null
        screen.pause().resume()
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun theDeliveryScheduleTheServerSentIsShownInItsDialog() {
        val main = launchToMain()
        // App/Info's delivery schedules are stored on start; a cart item's schedule tag opens its dialog (the cart's own route)
        val schedule = until("the stored delivery schedule") { DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(1) }
        val fragment = main.supportFragmentManager.fragments.first()
        Routes.showDeliveryScheduleDialog(fragment, schedule)
        // Idling the main looper lets the dialog's pending fragment transaction commit before it
        // is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val dialog = fragment.childFragmentManager.findFragmentByTag("DeliveryScheduleDialogFragment") as DeliveryScheduleDialogFragment
        assertEquals("Express", dialog.binding!!.titleView.text.toString())
        assertEquals("Within 60 minutes", dialog.binding!!.descriptionView.text.toString())
    }
}
