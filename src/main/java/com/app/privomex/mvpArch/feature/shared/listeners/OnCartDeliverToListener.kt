/*
 * Callbacks for a changed deliver-to position or a chosen, possibly null, address.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

import com.app.foodmandu.model.UserAddressDetail

interface OnCartDeliverToListener {
    fun onDeliverToChanged(position: Int)
    fun onAddressSelected(address: UserAddressDetail?, position: Int)
}
