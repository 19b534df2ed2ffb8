package com.app.privomex.mvpArch.feature.splashScreen

import com.app.privomex.model.listener.OnYesNoDialogClickListener
import com.app.privomex.util.PermissionUtil

class SplashScreenActivityOnRequestPermissionsResultClosure(private val activity: SplashScreenActivity) : OnYesNoDialogClickListener {

    override fun onNegClicked() {
        activity.checkPreferredLocation()
    }

    override fun onPosClicked() {
        PermissionUtil.openAppSettings(activity)
        activity.resumeRequested = true
    }
}
