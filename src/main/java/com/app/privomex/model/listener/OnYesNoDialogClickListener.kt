package com.app.privomex.model.listener

interface OnYesNoDialogClickListener {
    fun onPosClicked()
    fun onNegClicked()
}
