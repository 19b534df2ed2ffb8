package com.app.privomex.model.listener

interface OnCancelOrderClickListener {
    fun onClick(position: Int, cancelText: String?)

}
