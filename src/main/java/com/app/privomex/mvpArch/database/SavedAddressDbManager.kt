/*
 * Deletes every saved address id row; an SQLiteException is printed and swallowed, while other
 * exceptions still reach the caller.
 */
package com.app.foodmandu.mvpArch.database

import android.database.sqlite.SQLiteException

import com.activeandroid.query.Delete
import com.app.foodmandu.model.SavedAddressId

object SavedAddressDbManager {
    fun deleteAllSavedAddresses() {
        try {
            Delete().from(SavedAddressId::class.java).execute<Any>()
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
    }
}
