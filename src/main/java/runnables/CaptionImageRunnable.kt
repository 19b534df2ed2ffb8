package runnables

import android.app.AlertDialog
import android.content.Context
import android.os.Message
import android.view.View
import com.app.foodmandu.feature.cart.successDialog.SuccessDialogFragmentNew
import com.app.foodmandu.model.checkoutResponse.StoreRating
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapFragment
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.util.DensityUtils

// Work posted to a view or a handler, by kind:
// 0 shows the store rating after an order (success dialog, rating),
// 1 asks the suggestions for the typed text once typing pauses (text, store search screen),
// 10 shows the address a map message carries (message, map fragment),
// 13 and 14 size an image or a pager to half the screen width (context, view).
class CaptionImageRunnable(private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = first as SuccessDialogFragmentNew
                val rating = second as StoreRating? ?: return
                val context = fragment.context ?: return
                AlertDialog.Builder(context)
                    .setTitle(rating.title)
                    .setMessage(rating.subtitle)
                    .setPositiveButton(rating.buttonTitle, null)
                    .show()
            }
            1 -> {
                val text = first as CharSequence
                val activity = second as StoreSearchActivity
                activity.presenter.getAutoSuggestData(text.toString(), activity.vendorId?.toIntOrNull())
            }
            10 -> {
                val msg = first as Message
                val fragment = second as DirectionMapFragment
                fragment.binding?.addressText?.text = msg.obj as String?
            }
            else -> {
                val context = first as Context
                val view = second as View? ?: return
                view.layoutParams = view.layoutParams.also { it.height = (DensityUtils.getScreenWidth(context) * 0.5f).toInt() }
            }
        }
    }
}
