/*
 * Declares the delivery-address screen callbacks on top of BaseView.
 */
package com.app.foodmandu.mvpArch.feature.manageDeliveryAddress

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.response.userinfo.Addresse

interface ManageDeliveryAddressView : BaseView {
    fun showError(message: String)
    fun showAddresses(addresses: ArrayList<Addresse>)
    /**
     * Unlike showAddresses, this takes a nullable list, so every implementation must handle null.
     */
    fun showUserAddresses(addresses: ArrayList<UserAddress>?)
    fun showEmptyState()
    fun onAddressDeleted(message: String)
}
