package com.app.privomex.mvpArch.feature.shared.listeners

import com.app.privomex.model.UserAddressDetail

interface OnCartDeliverToListener {
    fun onDeliverToChanged(position: Int)
    fun onAddressSelected(address: UserAddressDetail, position: Int)
}
