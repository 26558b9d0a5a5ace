/*
 * Declares the Room database stored in app_room.db, which holds eighteen app-data tables, one per
 * listed entity class. It hands out DAOs through abstract accessors that Room implements through
 * annotation processing. Callers obtain the single shared instance with get, which builds it on
 * first use from the application context. clearAppDb closes that instance and forgets it, so the
 * next get builds a new one. The schema is version 1, and a version mismatch is resolved by
 * dropping tables rather than migrating them.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AppActivationPoisDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AppFlagsDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_AuthorizedDomainsDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_BannersDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ContactPhonesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_CountriesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_FitesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_FitesLangDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_GimcanaConfigDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_GimcanaLangsDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_MetadataDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_PagesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ResortConditionsSummaryDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_ScreenNamesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_SkitudeChallengesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_TrackTypesDao
import com.syrivan.skitudelibrary.databaseroom.appdata.dao.AppData_VersionsDao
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
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_PlaceTypes
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ResortConditionsSummary
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_ScreenNames
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_SkitudeChallenges
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_TrackTypes
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.AppData_Versions

/**
 * Every entity listed here becomes a table, so adding or changing one needs a version bump.
 * exportSchema = false means no schema JSON is written for migration checks.
 */
@Database(
    entities = [
        AppData_Metadata::class,
        AppData_PlaceTypes::class, AppData_ContactPhones::class,
        AppData_TrackTypes::class, AppData_Pages::class,
        AppData_AppFlags::class, AppData_Countries::class,
        AppData_ScreenNames::class, AppData_AppActivationPois::class,
        AppData_SkitudeChallenges::class, AppData_Fites::class,
        AppData_FitesLang::class, AppData_Banners::class,
        AppData_AuthorizedDomains::class,
        AppData_Versions::class,
        AppData_GimcanaConfig::class, AppData_GimcanaLangs::class,
        AppData_ResortConditionsSummary::class
    ], version = 1, exportSchema = false
)
abstract class DBAppData : RoomDatabase() {
    /**
     * Each accessor returns the generated DAO for this instance; after clearAppDb closes it, DAOs
     * taken earlier belong to a closed database.
     */
    abstract fun appDataMetadataDao(): AppData_MetadataDao
    abstract fun contactPhonesDao(): AppData_ContactPhonesDao
    abstract fun trackTypesDao(): AppData_TrackTypesDao
    abstract fun pagesDao(): AppData_PagesDao
    abstract fun flagsDao(): AppData_AppFlagsDao
    abstract fun countriesDao(): AppData_CountriesDao
    abstract fun screenNamesDao(): AppData_ScreenNamesDao
    abstract fun activationPoisDao(): AppData_AppActivationPoisDao
    abstract fun skitudeChallengesDao(): AppData_SkitudeChallengesDao
    abstract fun fitesDao(): AppData_FitesDao
    abstract fun fitesLangDao(): AppData_FitesLangDao
    abstract fun bannersDao(): AppData_BannersDao
    abstract fun authorizedDomainsDao(): AppData_AuthorizedDomainsDao
    abstract fun versionsDao(): AppData_VersionsDao
    abstract fun gimcanaConfigDao(): AppData_GimcanaConfigDao
    abstract fun gimcanaLangsDao(): AppData_GimcanaLangsDao
    abstract fun resortConditionsSummaryDao(): AppData_ResortConditionsSummaryDao

    companion object {
        /**
         * Volatile, so a write by one thread is seen by others; the lazy build happens inside
         * synchronized(this) in get.
         */
        @Volatile private var INSTANCE: DBAppData? = null

        @JvmStatic
        fun get(context: Context): DBAppData {
            // Every call takes the companion's lock, even when the instance already exists; the
            // first call builds the database and stores it via apply.
            return synchronized(this) {
                // applicationContext keeps the database from holding an Activity.
                // allowMainThreadQueries lets DAO calls run on the UI thread.
                // fallbackToDestructiveMigration drops and recreates all tables, losing their
                // rows, when the stored version differs and no migration exists.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext, DBAppData::class.java, "app_room.db"
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build().apply { INSTANCE = this }
            }
        }

        /**
         * Called by DataBaseHelperAppDataTemp.clearInstance before it closes its own SQLite
         * handle.
         */
        @JvmStatic
        fun clearAppDb() {
            // Closing first releases the open connections before the reference is dropped; if no
            // instance exists, this does nothing.
            INSTANCE?.close()
            INSTANCE = null
        }
    }
}
