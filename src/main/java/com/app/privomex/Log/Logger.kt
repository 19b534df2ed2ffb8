/*
 * Shows a message as a long-duration toast on the given activity; the two functions differ only in
 * whether the message may be null.
 */
package com.app.foodmandu.Log

import android.widget.Toast
import androidx.fragment.app.FragmentActivity

object Logger {
    @JvmStatic
    fun showToast(activity: FragmentActivity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showMessage(activity: FragmentActivity, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
