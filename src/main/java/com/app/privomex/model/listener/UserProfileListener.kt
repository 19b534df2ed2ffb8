/*
 * Groups callbacks for a profile fetch and for address add, update and delete; each interface also
 * reports service unavailability.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.model.UserInfo

class UserProfileListener {

    interface UserProfileGetListener {
        fun onGetUserProfile(userInfo: UserInfo?, resultCode: Int, message: String?)
        fun onServiceUnavailable(cause: String?)
    }

    interface UserAddressAddOrUpdateListener {
        /**
         * The result code here is a String, unlike the Int code of onGetUserProfile.
         */
        fun onAddorUpdateUserAddress(addressId: Int, message: String?, resultCode: String?)
        fun onServiceUnavailable(cause: String?)
    }

    interface UserAddressDeleteListener {
        fun onAddressDelete(jsonObject: Int, message: String?)
        fun onServiceUnavailable(cause: String?)
    }

}
