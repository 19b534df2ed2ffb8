package com.app.privomex.model.listener

interface GuestLoginHttpListener {
    fun setGuestLoginStatus(status: Int, message: String?)
    fun onServiceUnavailable(cause: String?)
}
