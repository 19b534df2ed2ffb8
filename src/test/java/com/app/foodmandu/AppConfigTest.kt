/*
 * Launches the app to its main screen while the test server advertises a newer release, then
 * checks the update prompt and the settings the app stored. Each test sets the release first and
 * then launches, so the prompt reflects that release. Every wait goes through until, which fails
 * once its polling runs out.
 */
package com.app.foodmandu

import android.view.View
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.feature.http.VersionHttpService
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/** A6: the app's settings from App/Info, refreshed on the main screen, and the update prompt for a newer release. */
class AppConfigTest : AppTest() {
    /**
     * Both tests expect the prompt to appear, so the flag is cleared before each launch.
     */
    @Before
    fun noPromptYet() { VersionHttpService.updateDialogShown = false } // this JVM keeps the app's statics between tests

    private fun updatePrompt(): SweetAlertDialog = until("the update prompt") {
        // Only a showing dialog with this exact title counts; null keeps until polling.
        ShadowDialog.getShownDialogs().filterIsInstance<SweetAlertDialog>().firstOrNull { it.titleText == "Newer App Version" && it.isShowing }
    }

    @Test
    fun aNewerReleaseIsOfferedAndTheOtherSettingsAreStored() {
        // The second argument is false here and true in the forced test below.
        StandIn.releaseAppVersion("4.13.0", false)
        launchToMain()

        val prompt = updatePrompt()
        assertTrue(prompt.contentText.contains("4.13.0"))
        prompt.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).performClick() // "Later"
        // the other parts, stored where the app reads them
        assertEquals("4.13.0", AppInfo.getAll()[0].version)
        // These values are expected from the App/Info answer fetched during launch.
        assertEquals("Express", DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(1)?.targetLabel)
        assertTrue(AppContacts.getAll().isNotEmpty())
        assertEquals("Mart", StoreConfig.get().title)
    }

    @Test
    fun aForcedUpdateCannotBePutOff() {
        StandIn.releaseAppVersion("5.0.0", true)
        launchToMain()

        val prompt = updatePrompt()
        assertEquals(View.GONE, prompt.findViewById<View>(cn.pedant.SweetAlert.R.id.cancel_button).visibility)
        // Back must not close a forced prompt, so it is still showing afterwards.
        prompt.onBackPressed()
        assertTrue(prompt.isShowing)
        assertFalse(prompt.isShowCancelButton)
    }
}
