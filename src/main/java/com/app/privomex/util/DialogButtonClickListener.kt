/*
 * Adapts a dialog button click to an OnDialogClickListener callback: clickType 0 calls
 * onPosClicked, any other value calls onNegClicked, and the dialog is dismissed after either
 * callback.
 */
package com.app.foodmandu.util

import android.content.DialogInterface
import com.app.foodmandu.model.listener.OnDialogClickListener

class DialogButtonClickListener(
    buttonClickListener: OnDialogClickListener, private val clickType: Int
) : DialogInterface.OnClickListener {

    private val buttonClickListener: OnDialogClickListener = buttonClickListener

    /**
     * The position argument is ignored, so only the clickType fixed at construction decides which
     * callback runs.
     */
    override fun onClick(dialog: DialogInterface, position: Int) {
        when (clickType) {
            0 -> {
                buttonClickListener.onPosClicked()
                dialog.dismiss()
            }
            else -> {
                buttonClickListener.onNegClicked()
                dialog.dismiss()
            }
        }

    }

}
