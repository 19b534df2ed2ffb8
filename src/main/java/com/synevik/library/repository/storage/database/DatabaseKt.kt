/*
 * Upgrades the schema one version at a time with raw SQL: 1 to 2 adds a viewing-history table and
 * a locale column on rating history, 2 to 3 adds a file table, and 3 to 4 adds an outgoing-message
 * table. Room runs them in sequence, so a version-1 database passes through all three in order.
 */
package com.synevik.library.repository.storage.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps this step from failing when the table is already there.
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS DViewingHistory (
                id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                article INTEGER NOT NULL,
                customer INTEGER NOT NULL,
                locale TEXT NOT NULL
            )""".trimIndent())

        // SQLite refuses to add a NOT NULL column to a table with rows unless a default is given,
        // so existing rows take the default.
        db.execSQL("""
            ALTER TABLE DRatingHistory
            ADD locale TEXT NOT NULL DEFAULT ''""".trimIndent())
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS DFile (
                uri TEXT PRIMARY KEY NOT NULL,
                name TEXT NOT NULL,
                cdnName TEXT NOT NULL,
                size INTEGER NOT NULL,
                url TEXT NOT NULL,
                type TEXT NOT NULL,
                status TEXT NOT NULL
            )""".trimIndent()
        )
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // These columns must match what Room expects for DMessageOutModel at version 4, or its
        // schema check fails when the database opens.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `DMessageOutModel` (`cid` TEXT NOT NULL, `id` INTEGER NOT NULL, `emailSubject` TEXT, `contentParts` TEXT NOT NULL, `type` TEXT NOT NULL, `from` TEXT NOT NULL, `time` TEXT NOT NULL, `files` TEXT, `department` TEXT, `article` TEXT, `botAnswer` TEXT, `timeMilliseconds` INTEGER NOT NULL, `agentId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `flagCreateChat` INTEGER NOT NULL, `flagBotAnswer` INTEGER NOT NULL, `isBroadcastChat` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `customerId` INTEGER, PRIMARY KEY(`cid`))"
        )
    }
}
