/*
 * Opens the SQLite file app_temp.db through DataBaseHelperMaster and reads single rows from its
 * Metadata table. A process-wide instance comes from getInstance, whose constructor builds the
 * path inside the app's database directory and opens the file at once. getMetadata reopens the
 * database if needed, reads inside a transaction and calls closeDataBase afterwards. clearInstance
 * tears down both the Room database and this instance, so the next getInstance starts fresh.
 */
package com.syrivan.skitudelibrary.database

import android.content.Context
import android.database.Cursor
import android.database.DatabaseErrorHandler
import android.util.Log

import com.syrivan.skitudelibrary.databaseroom.appdata.DBAppData
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Metadata

class DataBaseHelperAppDataTemp(context: Context) :
    DataBaseHelperMaster(context, "app_temp.db", null, 1, "AppDataTemp"), DatabaseErrorHandler {
    init {
        // dbPath is the directory holding the database file, with a trailing slash; the !! throws
        // if getDatabasePath has no parent.
        dbPath = context.getDatabasePath(dbName).parent!! + "/"
        openDataBase()
    }

    fun getMetadata(key: String): AppData_Metadata? {
        var metadata: AppData_Metadata? = null
        try {
            if (!getMyDataBase().isOpen) openDataBase()
            getMyDataBase().beginTransaction()
            var cursor: Cursor? = null
            try {
                // LIKE makes % and _ in key act as wildcards, and only the first matching row is
                // turned into an AppData_Metadata.
                val sQuery = "SELECT `key`, value FROM Metadata WHERE `key` LIKE ?"
                cursor = getMyDataBase().rawQuery(sQuery, arrayOf(key))
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    metadata = AppData_Metadata(cursor)
                }
            } catch (e: Exception) {
                // A missing Metadata table is silenced; any other query error is logged, and
                // metadata stays null.
                if (!e.message!!.contains("no such table"))
                    Log.e("Room", "Table from AppData - conversion to Room Error: app_activation_pois")
            } finally {
                if (cursor != null) cursor.close()
            }
            getMyDataBase().setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDataBase()
        }
        return metadata
    }

    @Synchronized
    fun clearInstance(context: Context) {
        DBAppData.clearAppDb()
        val master: DataBaseHelperMaster? = AppDataInstance
        if (master != null) {
            if (master.myDataBase.isOpen) {
                // Any open transaction is ended before close, and the handle is then nulled so it
                // cannot be reused.
                if (master.myDataBase.inTransaction()) master.myDataBase.endTransaction()
                master.myDataBase.close()
            }
            master.myDataBase = null
        }
        AppDataInstance = null
    }

    companion object {
        private var AppDataInstance: DataBaseHelperAppDataTemp? = null

        @Synchronized
        fun getInstance(context: Context): DataBaseHelperAppDataTemp {
            if (AppDataInstance == null) {
                synchronized(this) {
                    if (AppDataInstance == null) {
                        AppDataInstance = DataBaseHelperAppDataTemp(context)
                    }
                }
            }
            return AppDataInstance!!
        }
    }
}
