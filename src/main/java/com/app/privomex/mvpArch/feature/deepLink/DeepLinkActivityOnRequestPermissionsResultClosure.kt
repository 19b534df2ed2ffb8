package com.app.privomex.mvpArch.feature.deepLink

import android.content.Intent
import com.app.privomex.feature.base.BaseMvpActivity
import com.app.privomex.model.SavedAddressId
import com.app.privomex.model.listener.OnYesNoDialogClickListener
import com.app.privomex.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.privomex.util.PermissionUtil

class DeepLinkActivityOnRequestPermissionsResultClosure(val activity: DeepLinkActivity) : OnYesNoDialogClickListener {

    override fun onPosClicked() {
        PermissionUtil.openAppSettings(activity)
        activity.finish()
    }

    override fun onNegClicked() {
        val latLong = SavedAddressId.getAll()
        // No usable saved location (missing or the default coordinates): ask the user to pick one
        if (latLong == null || latLong.locationLat < 1 || latLong.locationLat == 27.707823.toDouble() && latLong.locationLang == 85.315407.toDouble()) {
            BaseMvpActivity.sessionExpired = true
            val intent = Intent(activity, PreferredLocationActivity::class.java)
            intent.putExtra("intent_source", "Splash")
            activity.startActivity(intent)
            activity.finish()
        } else {
            activity.proceedToHome()
        }
    }
}
