package com.app.privomex.mvpArch.database

import com.activeandroid.query.Select
import com.app.privomex.model.SyneVikCredentials

object SyneVikDbManager {
    val syneVikCredentials: List<SyneVikCredentials>
        get() {
            return Select().from(SyneVikCredentials::class.java).execute()
        }
}
