package com.syrivan.skitudelibrary.database

import android.content.Context
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.RestApiTestSupport
import java.io.File
import stubs.host.DataHost
import stubs.host.SeedDatabases

/**
 * The app DB as the app gets it: the data host serves the seeded zip, the REST stand-in's
 * apps/configuration names it, and DataBaseHelperAppData downloads and migrates it.
 */
class AppDbTestSupport(root: File, private val context: Context) {
    val host = DataHost(root)
    val appDbUrl: String

    /**
     * The seed must be built before its URL is handed to the REST test server, along with the
     * version it advertises.
     */
    init {
        SeedDatabases.build(host)
        appDbUrl = host.url() + SeedDatabases.APP_DB_ZIP
        RestApiTestSupport.server().setAppDb(appDbUrl, "1733011200")
    }

    /**
     * Starts the helper as the application does, then downloads as a refresh does (or, without
     * refresh, as a plain start does: the file is kept for the next start); true once started.
     */
    fun startAndDownload(refresh: Boolean = true): Boolean {
        var started = false
        // The callback marks the helper as started; the test returns whether it ran.
        val helper = DataBaseHelperAppData.getInstance(context) { started = true }
        // Set before download: with a refresh the fetched DB is swapped in at once, without one it
        // is kept in app_temp.db.
        Globalvariables.isRefreshAppdb = refresh
        var finished = false
        helper.download(context, object : DataBaseHelperAppData.UnzipListenerAppdata {
            override fun onFinishUnzipAppData(context: Context) {
                finished = true
            }
        })
        // await waits for a non-null value, so "not finished" is mapped to null.
        RestApiTestSupport.await { if (finished) true else null }
        return started
    }

    fun stop() {
        // Clears the singleton and the global refresh flag so the next test starts from nothing.
        DataBaseHelperAppData.clearInstance(context)
        Globalvariables.isRefreshAppdb = false
        host.stop()
    }
}
