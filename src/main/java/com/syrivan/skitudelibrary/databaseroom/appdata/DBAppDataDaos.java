/*
 * Room @Database declaration in Java: seventeen entity classes at schema version 1, no exported
 * schema file, and one abstract DAO accessor per entity. At build time, Room's processor checks
 * every @Query in those DAOs against these entity tables. A query that names a table or column
 * absent here therefore fails compilation.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syrivan.skitudelibrary.databaseroom.appdata.dao.*;
import com.syrivan.skitudelibrary.databaseroom.appdata.objects.*;

/**
 * Never opened. DBAppData is Kotlin (javac's Room processor does not see it) and its _Impl is
 * checked in; this Java twin of its tables makes room-compiler generate the DAO _Impl classes
 * that DBAppData_Impl instantiates.
 */
@Database(entities = {
        AppData_Metadata.class, AppData_ContactPhones.class, AppData_TrackTypes.class, AppData_Pages.class,
        AppData_AppFlags.class, AppData_Countries.class, AppData_ScreenNames.class, AppData_AppActivationPois.class,
        AppData_SkitudeChallenges.class, AppData_Fites.class, AppData_FitesLang.class, AppData_Banners.class,
        AppData_AuthorizedDomains.class, AppData_Versions.class, AppData_GimcanaConfig.class,
        AppData_GimcanaLangs.class, AppData_ResortConditionsSummary.class
}, version = 1, exportSchema = false)
abstract class DBAppDataDaos extends RoomDatabase {
    // Each accessor is what makes room-compiler emit that DAO's _Impl, and a DAO left out of this
    // list gets none. Package-private accessors are enough for that.
    abstract AppData_MetadataDao appDataMetadataDao();
    abstract AppData_ContactPhonesDao contactPhonesDao();
    abstract AppData_TrackTypesDao trackTypesDao();
    abstract AppData_PagesDao pagesDao();
    abstract AppData_AppFlagsDao flagsDao();
    abstract AppData_CountriesDao countriesDao();
    abstract AppData_ScreenNamesDao screenNamesDao();
    abstract AppData_AppActivationPoisDao activationPoisDao();
    abstract AppData_SkitudeChallengesDao skitudeChallengesDao();
    abstract AppData_FitesDao fitesDao();
    abstract AppData_FitesLangDao fitesLangDao();
    abstract AppData_BannersDao bannersDao();
    abstract AppData_AuthorizedDomainsDao authorizedDomainsDao();
    abstract AppData_VersionsDao versionsDao();
    abstract AppData_GimcanaConfigDao gimcanaConfigDao();
    abstract AppData_GimcanaLangsDao gimcanaLangsDao();
    abstract AppData_ResortConditionsSummaryDao resortConditionsSummaryDao();
}
