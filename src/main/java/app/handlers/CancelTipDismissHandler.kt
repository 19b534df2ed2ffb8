/*
 * Closes the cancel-tip dialog when a Handler delivers a message, then tells the fragment's tip
 * listener it has finished. The message itself is never read.
 */
package app.handlers

import android.os.Handler
import android.os.Message
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipDialogFragment

class CancelTipDismissHandler(val fragment: CancelTipDialogFragment, val type: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        when(type){
            0->{
                fragment.dialog?.dismiss()
                fragment.tipListener?.onFinish()
                // Returning false lets the Handler also run its own handleMessage after this
                // callback.
                return false
            }
            else ->{
                fragment.dialog?.dismiss()
                fragment.tipListener?.onFinish()
                return false
            }
        }
    }
}
