/*
 * Keeps process-wide, mutable location state in a singleton: the chosen address, coordinates
 * stored as strings, the sort choice and launch flags. It also checks whether an address detail
 * matches the saved address.
 */
package com.app.foodmandu.util

import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserAddressDetail

object LocationPreference {
    var selectedAddressId: Int = -1
    var latitude: String = "0"
    var longitude: String = "0"
    var isLocationSet: Boolean = false
    var savedAddress: UserAddress? = null
    var sortByType: SortByType? = null

    var isFirstLaunch: Boolean = true
    var isAddressConfirmed: Boolean = false
    var cachedLatitude: String = "0"
    var cachedLongitude: String = "0"
    var isLocationPending: Boolean = false

    /**
     * Because && binds tighter than ||, this is true only when an address is saved and either both
     * coordinates match ignoring case or address1 matches the detail's userAddress. A null detail
     * or location turns into the string "null" when compared with the coordinates.
     */
    fun isSameAddress(userAddressDetail: UserAddressDetail?): Boolean {
        return savedAddress != null
                && (latitude.equals(userAddressDetail?.userLocationData?.latitude.toString(), true)
                && longitude.equals(
            userAddressDetail?.userLocationData?.longitude.toString(),
            true
        ) || savedAddress?.address1.equals(
            userAddressDetail?.userLocationData?.userAddress,
            true
        ))
    }
}
