/*
 * Handles the yes/no dialog that DeepLinkActivity shows after a permission request. Yes opens the
 * app settings and closes the activity. No falls back to the saved address, sending the user to
 * PreferredLocationActivity when it is unusable and to the main screen otherwise.
 */
package com.app.foodmandu.mvpArch.feature.deepLink

import android.content.Intent
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.SavedAddressId
import com.app.foodmandu.model.listener.OnYesNoDialogClickListener
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.util.PermissionUtil

class DeepLinkActivityOnRequestPermissionsResultClosure(val activity: DeepLinkActivity) : OnYesNoDialogClickListener {

    override fun onPosClicked() {
        PermissionUtil.openAppSettings(activity)
        // Finishing here means that returning from the settings screen does not land back on this
        // activity.
        activity.finish()
    }

    override fun onNegClicked() {
        val latLong = SavedAddressId.getAll()
        // No usable saved location (missing or the default coordinates): ask the user to pick one
        if (latLong == null || latLong.locationLat < 1 || latLong.locationLat == 27.707823 && latLong.locationLang == 85.315407) {
            BaseMvpActivity.sessionExpired = true
            val intent = Intent(activity, PreferredLocationActivity::class.java)
            intent.putExtra("intent_source", "Splash")
            activity.startActivity(intent)
            activity.finish()
        } else {
            activity.openMainScreen()
        }
    }
}
