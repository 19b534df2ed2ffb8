/*
 * Yes and no callbacks for a confirmation dialog, mirroring OnDialogClickListener's shape.
 */
package com.app.foodmandu.model.listener

interface OnYesNoDialogClickListener {
    fun onPosClicked()
    fun onNegClicked()
}
