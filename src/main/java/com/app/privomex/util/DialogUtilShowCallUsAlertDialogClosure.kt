/*
 * Opens the phone dialer prefilled with the number at the tapped position; the number is not
 * called automatically.
 */
package com.app.foodmandu.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.app.foodmandu.model.listener.OnViewClickListener

class DialogUtilShowCallUsAlertDialogClosure(val context: Context, val numbers : ArrayList<String>) : OnViewClickListener {
    override fun onClick(position: Int) {
        // NEW_TASK lets startActivity work from a non-activity context.
        val phoneIntent = Intent(Intent.ACTION_DIAL)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(Uri.parse("tel:${numbers[position]}"))

        context.startActivity(phoneIntent)
    }
}
