package com.app.privomex.model.listener

interface OnNoticeClickListener {
    fun onClick()
    fun onCancelClick()
}
