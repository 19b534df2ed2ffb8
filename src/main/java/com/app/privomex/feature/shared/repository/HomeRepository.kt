package com.app.privomex.feature.shared.repository

import com.app.privomex.feature.shared.base.BaseRepository
import com.app.privomex.mvpArch.database.SyneVikDbManager
import com.app.privomex.mvpArch.database.OutOfServiceDbManager

class HomeRepository : BaseRepository() {
    val syneVikDb = SyneVikDbManager()
    val outOfServiceDb = OutOfServiceDbManager()
}
