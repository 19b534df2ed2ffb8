/*
 * Delivers a guest login status and message, or a service-unavailable cause.
 */
package com.app.foodmandu.model.listener

interface GuestLoginHttpListener {
    fun setGuestLoginStatus(status: Int, message: String?)
    fun onServiceUnavailable(cause: String?)
}
