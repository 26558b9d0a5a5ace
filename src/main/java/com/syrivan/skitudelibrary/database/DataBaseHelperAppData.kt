/*
 * Manages the legacy AppData SQLite file and copies its tables into the Room store through
 * DBManagerAppData. The companion keeps one cached helper, and getInstance, its overloads and
 * clearInstance synchronize on the companion. The constructor that takes a FinishListener either
 * promotes a checked temp file and migrates, or calls createDataBase and migrates in its callback.
 * download asks Apps.configuration whether a new zip is needed; onFinishUnzip then may swap in the
 * temp file, migrate, reload lookups and notify the UnzipListenerAppdata. getMetadata and
 * migrateDataToRoom both open, read and close the shared myDataBase handle under one lock per
 * instance.
 */
package com.syrivan.skitudelibrary.database

import android.annotation.SuppressLint
import android.content.Context
import android.database.DatabaseErrorHandler
import android.util.Log
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apiskitude.Apps
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBAppData
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AppActivationPois
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AppFlags
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_AuthorizedDomains
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Banners
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ContactPhones
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Countries
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Fites
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_FitesLang
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_GimcanaConfig
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_GimcanaLangs
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Metadata
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Pages
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ResortConditionsSummary
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ScreenNames
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_SkitudeChallenges
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_TrackTypes
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Versions
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.io.use

/**
 * Helper for the legacy AppData SQLite database, whose content is migrated into Room.
 */
class DataBaseHelperAppData: DataBaseHelperMaster, DatabaseErrorHandler, DataBaseHelperMaster.UnzipListener {


    /**
     * Held by getMetadata and migrateDataToRoom, which both open myDataBase, begin a transaction
     * and close it. The lock keeps one caller on this instance from closing the handle while
     * another is still reading.
     */
    private val mutex = ReentrantLock()
    /**
     * Stays null unless download was called on this instance. While it is null, onFinishUnzip ends
     * without calling anyone back.
     */
    private var listener: UnzipListenerAppdata? = null

    /**
     * Called at the end of every onFinishUnzip, whether a new database was installed or the
     * download was skipped or failed.
     */
    interface UnzipListenerAppdata {
        fun onFinishUnzipAppData(context: Context)
    }

    companion object {

        /**
         * Cached helper shared by all getInstance overloads; clearInstance sets it back to null.
         */
        private var AppDataInstance: DataBaseHelperAppData? = null

        /**
         * Builds the helper only on the first call and then returns the same object, so the
         * constructor's openDataBase runs once per cached instance.
         */
        @Synchronized
        fun getInstance(context: Context): DataBaseHelperAppData {
            if (AppDataInstance == null) {
                AppDataInstance = DataBaseHelperAppData(context)
            }
            return AppDataInstance!!
        }

        /**
         * With reset false this behaves like the one-argument overload. With reset true it first
         * sets Globalvariables.isRefreshAppdb, so the next onFinishUnzip with a successful
         * download swaps and migrates. It then tears down the old helper and Room data through
         * clearInstance and always builds a new helper.
         */
        @Synchronized
        fun getInstance(context: Context, reset:Boolean): DataBaseHelperAppData {
            if (AppDataInstance == null || reset) {
                if (reset) {
                    Globalvariables.isRefreshAppdb = true
                    clearInstance(context)
                }
                AppDataInstance = DataBaseHelperAppData(context)
            }
            return AppDataInstance!!
        }

        /**
         * Always replaces the cached instance, so every call reruns the start-up sequence of the
         * FinishListener constructor and calls listener.onFinish again.
         */
        @Synchronized
        fun getInstance(context: Context, listener: Utils.FinishListener): DataBaseHelperAppData {
            AppDataInstance = DataBaseHelperAppData(context, listener)
            return AppDataInstance!!
        }

        /**
         * Clears the Room AppData store first, then closes the cached helper's SQLite handle. An
         * open transaction is ended before close is called.
         */
        @Synchronized
        fun clearInstance(context: Context) {
            DBAppData.clearAppDb()


            if (AppDataInstance != null) {
                if (AppDataInstance!!.myDataBase.isOpen) {
                    if (AppDataInstance!!.myDataBase.inTransaction()) {
                        AppDataInstance!!.myDataBase.endTransaction()
                    }
                    AppDataInstance!!.myDataBase.close()
                }
                // Setting the handle to null is what makes the null checks in getMetadata and
                // migrateDataToRoom reopen the file on their next use.
                AppDataInstance!!.myDataBase = null
            }

            // The next getInstance call builds a fresh helper, which opens the file in its
            // constructor.
            AppDataInstance = null
        }


    }

    /**
     * Passes "app.db", version 1 and the tag "AppData" to the base class. dbPath becomes the
     * parent directory of the platform database path for dbName, plus a trailing slash, so
     * "$dbPath$dbName" and "$dbPath$dbNameTemp" name files in the same folder. For example, a
     * database path of /x/databases/app.db gives a dbPath of "/x/databases/".
     */
    constructor(context: Context) : super(context, "app.db", null, 1, "AppData") {
        dbPath = context.getDatabasePath(dbName).parent!!
        dbPath = "$dbPath/"
        openDataBase()
    }

    /**
     * The delegated constructor has already opened the database. If the app DB is marked as
     * filled, a temp file with a usable version is promoted before migrating. Otherwise the work
     * runs inside createDataBase's callback. In both branches, listener.onFinish is called only
     * after the migration and the metadata, flag and screen-name loads.
     */
    constructor(context: Context, listener: Utils.FinishListener) :this(context) {
        if (CorePreferences.isAppDbFilled(context)){

            //AppDB is filled

            if (File("$dbPath$dbNameTemp").exists()) {
                //Check Metadata and save if correct ApDBtemp
                val metaData = DataBaseHelperAppDataTemp.getInstance(context).getMetadata("version")
                // The temp file replaces app.db only if its Metadata row for "version" exists and
                // has a non-empty value. A missing or empty row leaves the current file in place
                // and leaves the temp file where it is.
                if(metaData != null && metaData.value.isNotEmpty()){
                    saveTemp()
                }
            }
            // Reopens whether or not a swap happened, so the migration below reads whichever file
            // is now at dbName.
            openDataBase()
            migrateDataToRoom(context)
            DBManagerAppData.getMetadataInfo(context)
            DBManagerAppData.getAppFlags(context)
            DBManagerAppData.getScreenNames(context)
            // Called after the three DBManagerAppData loads return, on the thread that ran this
            // constructor.
            listener.onFinish()

        }else{
            // On a first fill, migration happens only after createDataBase invokes this callback.
            // Here the flags are loaded before the metadata, the reverse of the filled branch.
            createDataBase(context) {
                migrateDataToRoom(context)
                DBManagerAppData.getAppFlags(context)
                DBManagerAppData.getMetadataInfo(context)
                DBManagerAppData.getScreenNames(context)
                listener.onFinish()
            }
        }
    }

    /**
     * Stores the listener before the request starts, because onFinishUnzip reads it when the cycle
     * ends.
     */
    fun download(context: Context, listener: UnzipListenerAppdata){
        this.listener = listener
        downloadZip(context)
    }

    /**
     * Skips Apps.configuration and downloads straight from url. The cached instance is the target
     * helper and this object is the unzip listener, so the two can differ when this is not the
     * cached instance.
     */
    fun downloadAppDataForUnitTest(context: Context, url: String) {
        downloadAndUnzip(context, url, getInstance(context), this)
    }

    /**
     * Apps.configuration decides whether a download is needed; mustDownload supplies the URL.
     * dontDownload and onError both call onFinishUnzip with false, so no swap or migration happens
     * but the caller's listener still fires.
     */
    private fun downloadZip(context: Context) {

        Apps.configuration(context, object : Apps.ConfigurationListener {
            override fun mustDownload(url: String) {
                downloadAndUnzip(context, url, this@DataBaseHelperAppData, this@DataBaseHelperAppData)
            }

            override fun dontDownload() {
                this@DataBaseHelperAppData.onFinishUnzip(context, false)
            }

            override fun onError(error: String) {
                this@DataBaseHelperAppData.onFinishUnzip(context, false)
            }

        })
    }

    //queries
    fun getMetadata(key: String): AppData_Metadata? {
        // Returns the first Metadata row whose key matches, or null when there is no match or the
        // query throws.
        mutex.withLock {

            var metadata: AppData_Metadata? = null
            // Every lookup closes the handle in finally, so in practice each call reopens the file
            // here.
            if (myDataBase == null || !myDataBase.isOpen) {
                openDataBase()
            }
            myDataBase.beginTransaction()

            try {
                // The key is bound as a LIKE pattern, so SQLite's default case-insensitive ASCII
                // match applies and % or _ in key act as wildcards. For example, "version" also
                // matches a row keyed "Version". Only the first matching row is read.
                myDataBase.rawQuery("SELECT `key`, value FROM Metadata WHERE `key` LIKE ?", arrayOf(key)).use { cursor ->
                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        metadata = AppData_Metadata(cursor)
                    }
                }
            } catch (e: Exception) {
                // On failure the error is logged and the method returns null, the same result as a
                // missing row.
                Log.e("Room", "Error querying Metadata table: ${e.message}")
            } finally {
                // The handle is closed after each lookup, so no open handle is left behind for
                // saveTemp's delete and rename.
                myDataBase.setTransactionSuccessful()
                closeDataBase()
            }
            return metadata
        }
    }

    /**
     * Reads each legacy table fully into its own list while holding the lock. Only when the
     * metadata list is non-empty are all lists handed to Room in one call, followed by storing the
     * version and the filled flag. Each table has its own try, so a missing or unreadable table
     * yields an empty list or the rows read so far, and the other tables are still migrated.
     */
    fun migrateDataToRoom(context: Context){
        mutex.withLock {
            val oldListAppActivationPois = ArrayList<AppData_AppActivationPois>()
            val oldListAppFlags = ArrayList<AppData_AppFlags>()
            val oldListBanners = ArrayList<AppData_Banners>()
            val oldListContactPhones = ArrayList<AppData_ContactPhones>()
            val oldListChallengeGimcanaFites = ArrayList<AppData_Fites>()
            val oldListChallengeGimcanaFitesLangs = ArrayList<AppData_FitesLang>()
            val oldListChallengeGimcanaConfig = ArrayList<AppData_GimcanaConfig>()
            val oldListChallengeGimcanaLangs = ArrayList<AppData_GimcanaLangs>()
            val oldListMetadata = ArrayList<AppData_Metadata>()
            val oldListPages = ArrayList<AppData_Pages>()
            val oldListResortConditionsSummary = ArrayList<AppData_ResortConditionsSummary>()
            val oldListSkitudeChallenges = ArrayList<AppData_SkitudeChallenges>()
            val oldListTrackTypes = ArrayList<AppData_TrackTypes>()
            val oldListVersions = ArrayList<AppData_Versions>()
            val oldListScreenNames = ArrayList<AppData_ScreenNames>()
            val oldListCountries = ArrayList<AppData_Countries>()
            val oldListAuthorizedDomains = ArrayList<AppData_AuthorizedDomains>()


            try {

                // Ensure the database is open; after a swap clearInstance has dropped the handle
                if (myDataBase == null || !myDataBase.isOpen) {
                    // This check is needed because onFinishUnzip calls clearInstance just before
                    // calling this method.
                    openDataBase()
                }

                // Start a transaction
                if (myDataBase.inTransaction()) {
                    // Ends any transaction left open by an earlier caller, so this read runs in
                    // its own outermost transaction instead of nesting inside another.
                    myDataBase.endTransaction()
                }
                myDataBase.beginTransaction()


                try {
                    myDataBase.rawQuery("SELECT * FROM app_activation_pois", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_AppActivationPois(cursor)
                                // Rows whose id is null are dropped.
                                if(data.id != null) oldListAppActivationPois.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    // A "no such table" error is ignored silently because the file may lack this
                    // table; any other error is logged, and the list keeps whatever rows were
                    // added before the failure.
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: app_activation_pois")
                }

                try {
                    myDataBase.rawQuery("SELECT * FROM app_flags", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_AppFlags(cursor)
                                oldListAppFlags.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: app_flags")
                }



                try {
                    myDataBase.rawQuery("SELECT * FROM banners", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_Banners(cursor)
                                // A banner is kept only if reference, language and image are all
                                // non-empty. Unlike the other tables, this catch logs every error,
                                // including a missing table.
                                if(data.reference.count() > 0
                                    && data.language.count() > 0
                                    && data.image.count() > 0) {
                                    oldListBanners.add(data)
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Room", "Table from AppData - conversion to Room Error: banners")
                }



                try {
                    myDataBase.rawQuery("SELECT * FROM contact_phones", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_ContactPhones(cursor)
                                // A contact phone row is kept only if language, timeofyear and
                                // title are all non-empty.
                                if(data.language.count() > 0
                                    && data.timeofyear.count() > 0
                                    && data.title.count() > 0
                                ) {
                                    oldListContactPhones.add(data)
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: contact_phones")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM challenge_gimcana_fites", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_Fites(cursor)
                                // The gimcana and fites tables are copied without filtering; every
                                // row the cursor returns is added.
                                oldListChallengeGimcanaFites.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: challenge_gimcana_fites")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM challenge_gimcana_fites_langs", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_FitesLang(cursor)
                                oldListChallengeGimcanaFitesLangs.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: challenge_gimcana_fites_langs")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM challenge_gimcana_configurations", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_GimcanaConfig(cursor)
                                oldListChallengeGimcanaConfig.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: challenge_gimcana_configurations")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM challenge_gimcana_langs", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_GimcanaLangs(cursor)
                                oldListChallengeGimcanaLangs.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: challenge_gimcana_langs")
                }


                try {
                    // This list gates the Room write below. An empty or missing metadata table
                    // means nothing from any table reaches Room.
                    myDataBase.rawQuery("SELECT * FROM metadata", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_Metadata(cursor)
                                oldListMetadata.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: metadata")
                }


                try {
                    // Pages and the remaining tables follow the same read-all pattern with no row
                    // filter.
                    myDataBase.rawQuery("SELECT * FROM pages", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_Pages(cursor)
                                oldListPages.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: pages")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM resort_conditions_summary", null)?.use { cursor ->
                        if (cursor != null && cursor.count>0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_ResortConditionsSummary(cursor)
                                oldListResortConditionsSummary.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: resort_conditions_summary")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM skitude_challenges", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_SkitudeChallenges(cursor)
                                oldListSkitudeChallenges.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: skitude_challenges")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM track_types", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_TrackTypes(cursor)
                                oldListTrackTypes.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: track_types")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM versions", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_Versions(cursor)
                                oldListVersions.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: versions")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM screennames", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_ScreenNames(cursor)
                                oldListScreenNames.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: screennames")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM countries", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_Countries(cursor)
                                oldListCountries.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: countries")
                }


                try {
                    myDataBase.rawQuery("SELECT * FROM authorized_domains", null)?.use { cursor ->
                        if (cursor != null && cursor.count > 0) {
                            cursor.moveToFirst()
                            do {
                                val data = AppData_AuthorizedDomains(cursor)
                                oldListAuthorizedDomains.add(data)
                            } while (cursor.moveToNext())
                        }
                    }
                } catch (e: Exception) {
                    val errorMsg = e.message ?: ""
                    if (!errorMsg.contains("no such table")) Log.e("Room", "Table from AppData - conversion to Room Error: authorized_domains")
                }

                // Marks the read transaction successful. This is reached even when single tables
                // failed, because their errors are caught above; it is skipped only if opening or
                // beginning the transaction throws.
                myDataBase.setTransactionSuccessful()

            } catch (e: Exception) {
                // When the handle cannot be opened or the transaction cannot start, the lists stay
                // empty, so the metadata check below skips the Room write.
                HyperLog.e("DataBaseHelperAppData", "migrateToRoom error: ${e.message}")
                e.printStackTrace()
            }

            // Hands all seventeen lists to clearAndSaveAll in one call, only when at least one
            // metadata row was read.
            if(oldListMetadata.size>0) {

                // Insert the extracted data into Room database using DBManager
                DBManagerAppData.clearAndSaveAll(
                    context,
                    oldListAppActivationPois,
                    oldListAppFlags,
                    oldListBanners,
                    oldListContactPhones,
                    oldListChallengeGimcanaFites,
                    oldListChallengeGimcanaFitesLangs,
                    oldListChallengeGimcanaConfig,
                    oldListChallengeGimcanaLangs,
                    oldListMetadata,
                    oldListPages,
                    oldListResortConditionsSummary,
                    oldListSkitudeChallenges,
                    oldListTrackTypes,
                    oldListVersions,
                    oldListScreenNames,
                    oldListCountries,
                    oldListAuthorizedDomains
                )
                // The version is reported through a callback and stored as a string in
                // CorePreferences.
                DBManagerAppData.getDBVersionUi(context) {
                    CorePreferences.setLastAppDbVersion(context, it.toString())
                }

                // The filled flag is written once. After that, the FinishListener constructor
                // takes the filled branch instead of createDataBase.
                if (!CorePreferences.isAppDbFilled(context)) CorePreferences.setAppDbFilled(context)
            }else{
                // Room is left untouched and the filled flag is not set. A never-filled app
                // therefore goes through createDataBase again on the next FinishListener
                // construction.
                HyperLog.e("DataBaseHelperAppData", "migrateToRoom error: empty data")
            }

            // Closes the legacy handle after reading; the next query reopens it through the
            // null-or-closed check.
            closeDataBase()

        }
    }

    /**
     * The order matters: the handle is closed before the old file is deleted, the temp file is
     * renamed into dbName's place, and only then is the file reopened, so the handle points at the
     * new file.
     */
    private fun saveTemp(){ //Save this temp data base as the new valid data base
        Log.i("AppDataTemp", "Saving Temp Appdb")
        // Save the new db file
        closeDataBase()                                         //Close the db
        File("$dbPath$dbName").delete()                   //Delete old appdb
        File("$dbPath$dbNameTemp").renameTo(File("$dbPath$dbName")) //Rename appdbtemp to appdb
        openDataBase()
    }

    @SuppressLint("CheckResult")
    override fun onFinishUnzip(context: Context, downloadOK: Boolean) {

        HyperLog.e("AppDataTags", "start onFinishUnzip")

        // Records that at least one download cycle has finished, even when downloadOK is false.
        if (!CorePreferences.isAppDbDownloadedOneTime(context)) {
            CorePreferences.setAppDbDownloadedOneTime(context, true)
        }

        // If this is not the first time the app is open, check whether the appdb must be refreshed
        if (CorePreferences.getOpenCount(context, 0)>1) {
            val isRefreshForMapboxCheck = CorePreferences.getGenericKey(context, "refreshForMapbox", true) as Boolean
            if (isRefreshForMapboxCheck) {
                Globalvariables.isRefreshAppdb = true
            } else {
                CorePreferences.setGenericKey(context, "refreshForMapbox", false)
            }
        } else {
            CorePreferences.setGenericKey(context, "refreshForMapbox", false)
        }


        // The swap and migration run only when the download succeeded and a refresh was requested;
        // otherwise the Room data stays as it was.
        if (downloadOK && Globalvariables.isRefreshAppdb) {

            // Clears the preference so the next cycle does not force another refresh unless
            // something else sets it.
            CorePreferences.setGenericKey(context, "refreshForMapbox", false)

            if (File("$dbPath$dbNameTemp").exists()) {
                //Check Metadata and save if correct ApDBtemp
                val metaData = DataBaseHelperAppDataTemp.getInstance(context).getMetadata("version")
                if(metaData != null && metaData.value.isNotEmpty()){
                    // Clears the temp helper's cached instance before the rename, so its handle is
                    // not left on the file being moved. The version is stored before saveTemp
                    // swaps the files, and clearInstance then clears Room and the cached main
                    // helper.
                    DataBaseHelperAppDataTemp.getInstance(context).clearInstance(context)
                    CorePreferences.setLastAppDbVersion(context, metaData.value)
                    saveTemp()
                    clearInstance(context)
                }

            }
            // Reset before migrating, so a later onFinishUnzip repeats the swap only if the flag
            // is set again.
            Globalvariables.isRefreshAppdb = false
            migrateDataToRoom(context)
            DBManagerAppData.getMetadataInfo(context)
            DBManagerAppData.getAppFlags(context)
            DBManagerAppData.getScreenNames(context)
            // The styles GeoJSON download happens only on this refresh path, not in the
            // constructor.
            DBManagerAppData.downloadStylesGeoJson(context)
        }

        // Reached on every path, including skipped and failed downloads. Nothing is called if
        // download was never used on this instance.
        listener?.let {
            it.onFinishUnzipAppData(context)
        }

        HyperLog.e("AppDataTags", "end onFinishUnzip")
    }
}
