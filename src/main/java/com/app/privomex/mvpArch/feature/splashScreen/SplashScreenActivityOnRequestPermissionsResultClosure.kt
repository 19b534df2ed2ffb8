/*
 * Handles the yes/no dialog on the splash screen: "no" continues with checkPreferredLocation, and
 * "yes" opens the app's settings screen.
 */
package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.model.listener.OnYesNoDialogClickListener
import com.app.foodmandu.util.PermissionUtil

class SplashScreenActivityOnRequestPermissionsResultClosure(private val activity: SplashScreenActivity) : OnYesNoDialogClickListener {

    override fun onNegClicked() {
        activity.checkPreferredLocation()
    }

    override fun onPosClicked() {
        PermissionUtil.openAppSettings(activity)
        // Marks on the activity that the user was sent to settings, set right after the settings
        // screen is opened.
        activity.resumeRequested = true
    }
}
