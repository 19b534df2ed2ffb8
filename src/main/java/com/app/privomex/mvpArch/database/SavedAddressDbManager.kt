package com.app.privomex.mvpArch.database

import android.database.sqlite.SQLiteException

import com.activeandroid.query.Delete
import com.app.privomex.model.SavedAddressId

object SavedAddressDbManager {
    fun deleteAllSavedAddresses() {
        try {
            Delete().from(SavedAddressId::class.java).execute<Any>()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }
}
