/*
 * Asks for confirmation before calling a phone number, reusing DialogUtil.showAlertDialog. Yes
 * places the call directly, while no or cancel does nothing.
 */
package com.app.foodmandu.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnDialogClickListener

object DialogUtils {

    fun showCallConfirmationDialog(
        context: Context,
        phoneNo: String
    ) {
        DialogUtil.showAlertDialog(
            context,
            context.getString(R.string.call_us), context.getString(R.string.call_message),
            context.getString(R.string.str_yes), context.getString(R.string.str_no),
            object : OnDialogClickListener {
                override fun onNegClicked() {

                }

                override fun onPosClicked() {
                    val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNo"))
                    // ACTION_CALL needs the call permission, so without it the tap does nothing,
                    // and no permission request is made here.
                    if (PermissionUtil.hasCallPermission(context)) {
                        context.startActivity(callIntent)
                    }
                }
            }
        )
    }
}
