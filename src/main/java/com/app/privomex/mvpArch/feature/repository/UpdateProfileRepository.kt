/*
 * Profile update repository that exposes a user info database manager for its callers.
 */
package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.database.UserInfoDBManagerNew

class UpdateProfileRepository : BaseRepository() {

    val userInfoDbManager = UserInfoDBManagerNew()

}
