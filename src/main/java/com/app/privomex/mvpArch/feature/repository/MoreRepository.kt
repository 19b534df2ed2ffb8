package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.mvpArch.database.AppInfoDbManager
import com.app.foodmandu.mvpArch.database.SyneVikDbManager

class MoreRepository {

    val syneVikDbManager = SyneVikDbManager()

    val appInfoDbManager = AppInfoDbManager()

}
