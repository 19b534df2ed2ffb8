/*
 * Copies a checkout UserAddress into a new UserAddressDetail field by field. address2 becomes the
 * direction, the label becomes the title, and address1 and the coordinates are bundled into a
 * UserLocationData.
 */
package com.app.foodmandu.util

import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.checkout.UserAddress
import com.app.foodmandu.model.event.UserLocationData

object AddressConverter {
    fun toUserAddressDetail(address: UserAddress): UserAddressDetail =
        UserAddressDetail().apply {
            fullName = address.fullName
            firstName = address.firstName
            lastName = address.lastName
            addressDirection = address.address2
            organisation = address.organization
            shippingAddressId = "${address.id}"
            phone1 = address.phone1
            phone2 = address.phone2
            // Each !! throws NullPointerException when its source field is null, so the whole
            // conversion fails instead of returning a partly filled detail.
            userLocationData = UserLocationData(
                address.address1,
                address.locationLat!!,
                address.locationLng!!
            )

            addressTitle = address.addressLabel
            isDefault = address.isDefault!!
            userId = address.userId!!
            isAvailable = address.available!!
            unavailableMsg = address.unavailableMsg
            msgTextColor = address.msgTextColor
            addressId = address.id!!
        }
}
