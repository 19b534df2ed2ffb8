/*
 * Repository for managing delivery addresses that exposes a user info database manager.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.database.UserInfoDBManagerNew

class ManageDeliveryAddressRepository : BaseRepository(){

    val userInfoDbManager = UserInfoDBManagerNew()

}
