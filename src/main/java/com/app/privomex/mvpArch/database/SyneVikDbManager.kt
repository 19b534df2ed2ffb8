package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Select
import com.app.foodmandu.model.SyneVikCredentials

object SyneVikDbManager {
    val syneVikCredentials: List<SyneVikCredentials>
        get() {
            return Select().from(SyneVikCredentials::class.java).execute()
        }
}
