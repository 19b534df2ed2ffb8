package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Select
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo

class UserInfoDBManagerNew {
    /**
     * Retrives all users info and their corresponding info from the database
     *
     * @return [List<UserInfo> ].
     */
    fun getAllUsersWithAddresses(): List<UserInfo>? {
        val users = Select().from(UserInfo::class.java).execute<UserInfo>()
        for (user in users) {
            val userAddresses = UserAddress.getUserAdressById(user.userId) as ArrayList<UserAddress?>
            user.userAddresses = userAddresses
        }
        return users
    }
}
