/*
 * Callbacks for picking a tip, passed as a nullable string, or cancelling it.
 */
package com.app.foodmandu.model.listener

interface RiderTipListener {

    fun onTipSelected(tip: String?)
    fun onCancelTipClicked()
}
