/*
 * Positive and negative button callbacks for a two-button dialog.
 */
package com.app.foodmandu.model.listener

interface OnDialogClickListener {
    fun onPosClicked()
    fun onNegClicked()
}
