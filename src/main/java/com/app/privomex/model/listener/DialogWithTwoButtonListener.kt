package com.app.foodmandu.model.listener

/** An [OnDialogClickListener] whose two buttons are named ok and cancel. */
interface DialogWithTwoButtonListener : OnDialogClickListener {
    fun onOkClick()
    fun onCancelClick()

    override fun onPosClicked() = onOkClick()
    override fun onNegClicked() = onCancelClick()
}
