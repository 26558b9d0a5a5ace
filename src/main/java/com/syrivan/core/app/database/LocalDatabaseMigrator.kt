package com.syrivan.core.app.database

import android.content.Context

/**
 * Brings the app's local data (tracks, photos, gymkhanas, favourite resorts) into the
 * LocalDatabase once the databases are in place. This app keeps no older local store to move data
 * from, so opening the LocalDatabase (Room creates or migrates its tables) is the whole migration.
 */
class LocalDatabaseMigrator(private val context: Context) {

    fun migrateData() {
        // Reading writableDatabase forces the database to open, so table creation or migration
        // happens here rather than at the first query.
        LocalDatabase.get(context).openHelper.writableDatabase
    }
}
