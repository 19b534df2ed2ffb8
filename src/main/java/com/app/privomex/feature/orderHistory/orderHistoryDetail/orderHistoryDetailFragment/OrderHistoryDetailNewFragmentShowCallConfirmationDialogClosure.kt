/*
 * Handles the buttons of a call confirmation dialog. The positive button dials the fragment's
 * phone number directly, or first requests the call permission when it is missing. The negative
 * button does nothing.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import android.Manifest
import android.content.Intent
import android.net.Uri

import com.app.foodmandu.model.listener.OnDialogClickListener
import com.app.foodmandu.util.PermissionUtil

class OrderHistoryDetailNewFragmentShowCallConfirmationDialogClosure(private val fragment: OrderHistoryDetailNewFragment) :
    OnDialogClickListener {
    override fun onPosClicked() {
        val callIntent = Intent(
            Intent.ACTION_CALL,
            Uri.parse("tel:" + fragment.phoneNumber)
        )
        // Without the permission, the intent is built but never started, so the user must tap
        // again after granting it.
        if (!PermissionUtil.hasCallPermission(fragment.context)) {
            fragment.activity?.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 10001)
        } else {
            fragment.context?.startActivity(callIntent)
        }
    }

    override fun onNegClicked() {

    }
}
