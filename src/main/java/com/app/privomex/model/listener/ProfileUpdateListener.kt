/*
 * Reports a profile update's status, whether it changed, and a message.
 */
package com.app.foodmandu.model.listener

interface ProfileUpdateListener {
    fun setProfileUpdateStatus(status: Int, isProfileUpdated: Boolean, message: String?)
    fun onServiceUnavailable(cause: String?)
}
