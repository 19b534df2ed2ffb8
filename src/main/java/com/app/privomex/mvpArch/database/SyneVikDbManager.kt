/*
 * Reads all stored SyneVikCredentials rows with an ActiveAndroid select, callable statically.
 */
package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Select
import com.app.foodmandu.model.SyneVikCredentials

class SyneVikDbManager {
    companion object {
        @JvmStatic
        fun getSyneVikCredentials(): List<SyneVikCredentials> {
            // No where clause, so every row is returned.
            return Select().from(SyneVikCredentials::class.java).execute()
        }
    }
}
