/*
 * Argument-free click callback, separate from Android's View.OnClickListener despite the shared
 * name.
 */
package com.app.foodmandu.model.listener

interface OnClickListener {
    fun onClicked()
}
