package com.app.privomex.model.listener

interface OnClickListener {
    fun onClicked()
}
