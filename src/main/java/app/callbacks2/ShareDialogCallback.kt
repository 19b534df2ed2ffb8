/*
 * Handler.Callback that, on any message, opens the Facebook share dialog over the given activity
 * with a fixed link quoting the activity's claimNote. Both branches of the id switch build
 * identical content, so every id behaves the same.
 */
package app.callbacks2

import android.net.Uri
import android.os.Handler
import android.os.Message
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

class ShareDialogCallback(private val activity: OffersOnDeviceShakeActivity, private val callbackId: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // AUTOMATIC lets the share library choose how the dialog is presented.
        val mode = ShareDialog.Mode.AUTOMATIC
        when (callbackId) {
            0 -> {
                val b = ShareLinkContent.Builder()
                b.setQuote(activity.claimNote)
                b.setContentUrl(Uri.parse("https://app.example/foodfest"))
                val content = b.build()
                ShareDialog(activity)
                    .show(content, mode)
            }
            else -> {
                val b = ShareLinkContent.Builder()
                b.setQuote(activity.claimNote)
                b.setContentUrl(Uri.parse("https://app.example/foodfest"))
                val content = b.build()
                ShareDialog(activity)
                    .show(content, mode)
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false
    }
}
