package com.app.privomex.model.listener

interface RiderTipListener {

    fun onTipSelected(tip: String?)
    fun onCancelTipClicked()
}
