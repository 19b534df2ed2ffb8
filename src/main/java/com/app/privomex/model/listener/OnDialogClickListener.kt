package com.app.privomex.model.listener

interface OnDialogClickListener {
    fun onPosClicked()
    fun onNegClicked()
}
