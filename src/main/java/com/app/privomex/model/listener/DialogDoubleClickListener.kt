package com.app.foodmandu.model.listener

/** An [OnYesNoDialogClickListener] whose two buttons are named ok and cancel. */
interface DialogDoubleClickListener : OnYesNoDialogClickListener {
    fun onOkClick()
    fun onCancelClick()

    override fun onPosClicked() = onOkClick()
    override fun onNegClicked() = onCancelClick()
}
