package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import com.app.foodmandu.mvpArch.database.OutOfServiceDbManager

class HomeRepository : BaseRepository() {
    val syneVikDb = SyneVikDbManager()
    val outOfServiceDb = OutOfServiceDbManager()
}
