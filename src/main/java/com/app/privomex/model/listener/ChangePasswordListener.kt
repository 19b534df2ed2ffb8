package com.app.privomex.model.listener

interface ChangePasswordListener {
    fun setChangePasswordStatus(message: String?, status: Int)
    fun onServiceUnavailable(cause: String?)
}
