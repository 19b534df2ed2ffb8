/*
 * Reports a password change result as message and status, or a service-unavailable cause.
 */
package com.app.foodmandu.model.listener

interface ChangePasswordListener {
    fun setChangePasswordStatus(message: String?, status: Int)
    fun onServiceUnavailable(cause: String?)
}
