package com.app.privomex.model.listener

interface OnProductNameClickListener {

    fun onNameClicked()
    fun onIconClicked()

}
