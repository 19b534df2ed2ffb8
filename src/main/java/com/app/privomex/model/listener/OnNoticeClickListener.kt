/*
 * Callbacks for acting on a notice or cancelling it.
 */
package com.app.foodmandu.model.listener

interface OnNoticeClickListener {
    fun onClick()
    fun onCancelClick()
}
