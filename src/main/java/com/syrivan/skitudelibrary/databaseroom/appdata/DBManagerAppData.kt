/*
 * Reads and rewrites the app-configuration Room database behind DBAppData, turning its rows into
 * domain objects, menu and tab lists and global settings. clearAndSaveAll empties and refills the
 * tables; the getters query DAOs either on the caller's thread or inside thread blocks that hand
 * the result to a listener from a ui block. getMetadataInfo, getAppFlags and getScreenNames return
 * nothing but push values into Globalvariables and CorePreferences, so they only see data that has
 * already been saved. The resort loaders share the companion-level stringResortsIds, and the menu
 * builders filter FirestoreDb entities by flags and then pad rows with spacer items.
 */
package com.syrivan.skitudelibrary.databaseroom.appdata

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteConstraintException
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.sqlite.db.SimpleSQLiteQuery

import com.syrivan.core.data.track.type.util.TrackTypeSeparatorBinder
import com.syrivan.core.data.track.type.util.TrackTypeSorter
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.MenuValidation
import com.syrivan.core.domain.model.menu.banner.BannerItem
import com.syrivan.core.domain.model.resort.Avatar
import com.syrivan.core.domain.model.resort.Conditions
import com.syrivan.core.domain.model.resort.Country
import com.syrivan.core.domain.model.resort.Cover
import com.syrivan.core.domain.model.resort.Resort
import com.syrivan.core.domain.model.resort.ResortLocation
import com.syrivan.core.domain.model.resort.Summary
import com.syrivan.core.domain.model.resort.Weather
import com.syrivan.core.domain.model.sos.Phone
import com.syrivan.core.domain.model.track.type.TrackType
import com.syrivan.skitudelibrary.GlobalVariablesTest
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.appmenu.CoorpResortMenuItem
import com.syrivan.skitudelibrary.appmenu.ResortItem
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.challenge.ChallengeItem
import com.syrivan.skitudelibrary.database.DataBaseHelperAppData
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.DBManager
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
import com.syrivan.skitudelibrary.geofence.GeofenceItem
import com.syrivan.skitudelibrary.geojson.DownloadGeoJson
import com.syrivan.skitudelibrary.gimcanes.gimcaneslist.GimcanaListItem
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.syrivan.skitudelibrary.menu.domain.navigation.MenuNavigator
import com.vdurmont.semver4j.Semver

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.Pair
import kotlin.Unit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DBManagerAppData : DBManager() {

    /**
     * Replaces the companion-level resorts list that all instances and static callers share. The
     * list reference is stored as given, so later changes the caller makes to that list are
     * visible here.
     */
    fun setResorts(resorts: ArrayList<ResortItem>) {
        Companion.resorts = resorts
    }

    companion object {

        /**
         * Upper bound used by addResortCircularGeofences: a radius above 10000 is replaced by 200,
         * while a radius of exactly 10000 is kept.
         */
        private const val GEOFENCE_MAX_RADIUS_IN_METERS = 10000f
        /**
         * Distance given to a resort when no location is known. Kotlin's Float.toInt() saturates,
         * so Float.MAX_VALUE becomes Int.MAX_VALUE, which places such a resort after any measured
         * one.
         */
        private const val GEOFENCE_MIN_DISTANCE = java.lang.Float.MAX_VALUE

        /**
         * Bound to the main looper when the companion object is first initialised.
         */
        private val mHandler = Handler(Looper.getMainLooper())

        /**
         * Every DAO access goes through this helper and fetches the database again. The !! turns a
         * null DBAppData.get result into a NullPointerException at this point rather than at the
         * later DAO call.
         */
        private fun dbAppData(context: Context): DBAppData {
            return DBAppData.get(context)!!
        }

        /**
         * Replaces the table contents in a fixed order, emptying each table and then inserting
         * into it. No transaction wraps the sequence. If an insert throws, the tables before it
         * are already replaced, that table stays empty, and the tables after it keep their old
         * rows. In that case migrateToRoomOk is not set. Nullable lists go to insert unchanged.
         */
        @JvmStatic
        fun clearAndSaveAll(
            context: Context,
            appActivationPois: List<AppData_AppActivationPois?>,
            appFlags: List<AppData_AppFlags>?,
            banners: List<AppData_Banners>?,
            contactPhones: List<AppData_ContactPhones>?,
            fites: List<AppData_Fites>?,
            fitesLangs: List<AppData_FitesLang>?,
            gimcanaConfigs: List<AppData_GimcanaConfig>?,
            gimcanaLangs: List<AppData_GimcanaLangs>?,
            metadata: List<AppData_Metadata>?,
            pages: List<AppData_Pages>?,
            resortConditionsSummaries: List<AppData_ResortConditionsSummary>,
            skitudeChallenges: List<AppData_SkitudeChallenges>?,
            trackTypes: List<AppData_TrackTypes>?,
            versions: List<AppData_Versions>?,
            screenNames: List<AppData_ScreenNames>?,
            countries: List<AppData_Countries>?,
            domains: List<AppData_AuthorizedDomains>?
        ) {

            // Activation POIs are cleared first and then refilled one row at a time, unlike the
            // bulk inserts that follow.
            dbAppData(context).activationPoisDao().empty()
            for (item in appActivationPois) {
                // Null entries and entries whose id is null or empty are skipped silently, because
                // TextUtils.isEmpty treats null as empty.
                if (item != null && !TextUtils.isEmpty(item.id)) {
                    try {
                        // Each valid item is inserted on its own; a key conflict drops only that
                        // item.
                        dbAppData(context).activationPoisDao().insert(listOf(item))
                    } catch (e: SQLiteConstraintException) {
                        // The constraint failure is only printed, so the loop moves on to the next
                        // POI and the rest of the tables are still replaced.
                        e.printStackTrace()
                    }

                }
            }
            // From here on, each table is emptied and then given the whole list in one insert
            // call, whatever that list holds.
            dbAppData(context).flagsDao().empty()
            dbAppData(context).flagsDao().insert(appFlags)
            dbAppData(context).bannersDao().empty()
            dbAppData(context).bannersDao().insert(banners)
            dbAppData(context).contactPhonesDao().empty()
            dbAppData(context).contactPhonesDao().insert(contactPhones)
            dbAppData(context).fitesDao().empty()
            dbAppData(context).fitesDao().insert(fites)
            dbAppData(context).fitesLangDao().empty()
            dbAppData(context).fitesLangDao().insert(fitesLangs)
            dbAppData(context).gimcanaConfigDao().empty()
            dbAppData(context).gimcanaConfigDao().insert(gimcanaConfigs)
            dbAppData(context).gimcanaLangsDao().empty()
            dbAppData(context).gimcanaLangsDao().insert(gimcanaLangs)
            dbAppData(context).appDataMetadataDao().empty()
            dbAppData(context).appDataMetadataDao().insert(metadata)
            dbAppData(context).pagesDao().empty()
            dbAppData(context).pagesDao().insert(pages)
            // Resort summaries are replaced only when the new list has rows. An empty download
            // therefore keeps the previously stored resorts, which the resort queries further down
            // depend on.
            if (resortConditionsSummaries.isNotEmpty()) {
                dbAppData(context).resortConditionsSummaryDao().empty()
                dbAppData(context).resortConditionsSummaryDao().insert(resortConditionsSummaries)
            }
            dbAppData(context).skitudeChallengesDao().empty()
            dbAppData(context).skitudeChallengesDao().insert(skitudeChallenges)
            dbAppData(context).trackTypesDao().empty()
            dbAppData(context).trackTypesDao().insert(trackTypes)
            dbAppData(context).versionsDao().empty()
            dbAppData(context).versionsDao().insert(versions)
            dbAppData(context).screenNamesDao().empty()
            dbAppData(context).screenNamesDao().insert(screenNames)
            dbAppData(context).countriesDao().empty()
            dbAppData(context).countriesDao().insert(countries)
            dbAppData(context).authorizedDomainsDao().empty()
            dbAppData(context).authorizedDomainsDao().insert(domains)

            // This flag is set only after every table above has been written without an exception
            // escaping.
            GlobalVariablesTest.migrateToRoomOk = true

        }

        /**
         * Reads the numItems property of the metadata DAO, which gives the row count.
         */
        fun getNumMetadatas(context: Context): Int {
            return dbAppData(context).appDataMetadataDao().numItems
        }

        /**
         * Looks up a metadata value in Room first. When the key is non-empty and Room has no row,
         * or a row with an empty value, it falls back to the legacy DataBaseHelperAppData store.
         * Example: key "community_name" missing in Room but present in the old database returns
         * the old value. When neither store has a row, an empty string is returned; a null or
         * empty key never reaches the fallback.
         */
        @JvmStatic
        fun getMetadata(context: Context, key: String?): String? {
            var data = dbAppData(context).appDataMetadataDao().getAppData_Metadata(key)
            if(!TextUtils.isEmpty(key) && (data == null || TextUtils.isEmpty(data.value))) {
                val old = DataBaseHelperAppData.getInstance(context)
                data = old.getMetadata(key!!)
            }
            return if (data != null) data.value else ""
        }

        @JvmStatic
        fun getDBVersion(context: Context): Long {
            // Reads metadata key "version" as a Long. It returns 1 when the row or its value is
            // missing. A non-numeric value makes toLong throw NumberFormatException.
            val metadata = dbAppData(context).appDataMetadataDao().getAppData_Metadata("version")
            if (metadata != null) {
                metadata.value?.let {
                    return it.toLong()
                }
            }
            return 1
        }

        /**
         * Runs getDBVersion inside a thread block and passes the number to the listener from
         * within a ui block. The listener parameter is non-null, so it is always called unless the
         * lookup throws.
         */
        @JvmStatic
        fun getDBVersionUi(context: Context, listener: DBManager.LongListener) {
            thread {
                val version = getDBVersion(context)
                ui {
                    listener.onFinish(version)
                }
            }
        }

        /**
         * True whenever the flags DAO returns a row for the key; the row's value is not looked at.
         */
        fun existFlag(context: Context, key: String?): Boolean {
            return dbAppData(context).flagsDao().getAppData_AppFlags(key) != null
        }

        /**
         * True whenever a page row exists for the given reference, whatever its language.
         */
        @JvmStatic
        fun existPage(context: Context, referencia: String?): Boolean {
            return dbAppData(context).pagesDao().getAppData_Pages(referencia) != null
        }

        /**
         * Builds tab items from FirestoreDb tabs, keeping the FirestoreDb order and dropping tabs
         * according to metadata flags, season and screenshot mode. index starts at 1 and grows
         * only for kept tabs, so indexes stay consecutive. A null tab list gives an empty result.
         * The !! on the metadata list throws if the DAO returns null.
         */
        @JvmStatic
        fun getTabs(context: Context): List<CoorpResortMenuItem> {
            val appDataMetadataList = dbAppData(context).appDataMetadataDao().getNonNullItems()
            val menuTabList = FirestoreDb.getInstance().tabs
            val coorpResMenuList = ArrayList<CoorpResortMenuItem>()
            if (menuTabList != null) {
                var index = 1
                for (menuTab in menuTabList) {
                    var flag = menuTab.flag ?: ""
                    // In screenshot mode the timeline tab is skipped in winter and the shop tab in
                    // summer, even if metadata enables them.
                    if (CorePreferences.isWinter(context) && Globalvariables.getScreenShotMode()
                        && flag.contains("show_timeline_tab")
                        || CorePreferences.isSummer(context) && Globalvariables.getScreenShotMode()
                        && flag.contains("show_shop_tab")
                    ) {
                        continue
                    }
                    // Reached when the flag has no metadata row or its value is not "true"
                    // (toBoolean ignores case). getValue returns "" for a missing key, and ""
                    // converts to false.
                    if (!contains(appDataMetadataList!!, flag) || !getValue(appDataMetadataList, flag).toBoolean()) {
                        // Since && binds tighter than ||, the test reads: non-empty flag AND
                        // ((timeline not in summer AND shop not in winter AND not challenges) OR
                        // not screenshot mode). Outside screenshot mode, any disabled non-empty
                        // flag drops the tab. In screenshot mode, a disabled tab survives only if
                        // it is the timeline tab in summer, the shop tab in winter, or the
                        // challenges tab. Example: screenshot mode, summer, "show_timeline_tab"
                        // missing from metadata, so the tab is kept. A tab with an empty flag is
                        // always kept.
                        if (flag.isNotEmpty() && ((!flag.contains("show_timeline_tab") || !CorePreferences.isSummer(context))
                                    && (!flag.contains("show_shop_tab") || !CorePreferences.isWinter(context))
                                    && !flag.contains("show_challenges") || !Globalvariables.getScreenShotMode())
                        ) {
                            continue
                        }
                    }
                    val item = CoorpResortMenuItem()
                    item.id = menuTab.uuid
                    item.index = index++
                    item.section = menuTab.section
                    item.screen_name = menuTab.screenName
                    val iconName = menuTab.icon
                    item.icon = iconName
                    if (iconName != null && iconName.isNotEmpty()) {
                        // getIdentifier returns 0 when no drawable has this name, so imageResource
                        // becomes 0 instead of failing.
                        val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
                        item.imageResource = id
                    }
                    item.flag = flag
                    // Titles are re-parsed from their string form. On a JSONException the stack
                    // trace is printed and title keeps whatever value CoorpResortMenuItem gave it.
                    if (!menuTab.titles.isEmpty()) {
                        try {
                            item.title = JSONObject(menuTab.titles.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // The configuration is stored as its string form, or as an empty string when
                    // it is absent.
                    item.config = if (menuTab.configuration != null) menuTab.configuration.toString() else ""
                    coorpResMenuList.add(item)
                }
            }
            return coorpResMenuList
        }

        /**
         * Linear scan with exact, case-sensitive key equality. getTabs calls it once per tab, so
         * the cost grows with tabs × metadata rows.
         */
        private fun contains(appDataMetadataList: List<AppData_Metadata>, flag: String): Boolean {
            for (metadata in appDataMetadataList) {
                if (metadata.key == flag) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns the value of the first row with this key, or "" when there is none. The caller's
         * toBoolean then treats a missing key as false.
         */
        private fun getValue(appDataMetadataList: List<AppData_Metadata>, flag: String): String {
            for (metadata in appDataMetadataList) {
                if (metadata.key == flag) {
                    return metadata.value
                }
            }
            return ""
        }

        /**
         * Picks the versions row whose min_major_version_android is the highest value that does
         * not exceed the app's major version, and returns its id. The major version is the
         * versionName text before the first dot: "5.12.3" gives 5. Example: rows (id 1, min 3),
         * (id 2, min 5), (id 3, min 7) with major 5 give id 2. It returns 0 when the table is
         * empty or no row qualifies.
         */
        @JvmStatic
        fun getIdVersion(context: Context): Int {
            var idDB = 0
            val packageName = context.packageName
            var appVersion = 0
            try {
                val pInfo = context.packageManager.getPackageInfo(packageName, 0)
                val version = pInfo.versionName
                // Assumes versionName contains a dot. Without one, indexOf returns -1 and
                // substring throws, which the NameNotFoundException catch does not cover.
                val auxVersion = version!!.substring(0, version.indexOf("."))
                appVersion = Integer.parseInt(auxVersion)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            val versions = dbAppData(context).versionsDao().getAllItems()
            if (versions != null && versions.isNotEmpty()) {
                var maxValue = 0
                for (version in versions) {
                    // maxValue starts at 0 and the comparison is strict, so rows with a minimum of
                    // 0 or less are never chosen, and the first of two rows with equal minimums
                    // wins.
                    if (maxValue < version.min_major_version_android && appVersion >= version.min_major_version_android) {
                        maxValue = version.min_major_version_android
                        idDB = version.id
                    }
                }
            }
            return idDB
        }

        /**
         * Groups track types by their type column, orders the groups with TrackTypeSorter for the
         * current season, and sorts each group with the comparator. Each non-empty group is
         * preceded by the separator TrackTypeSeparatorBinder returns for its category. The result
         * therefore mixes separator entries and real track types, in display order.
         */
        @JvmStatic
        fun getSortedTrackTypes(
            context: Context, filterList: ArrayList<String>?,
            comparator: Comparator<TrackType>?
        ): ArrayList<TrackType> {
            val allTrackTypesSorted = ArrayList<TrackType>()
            val trackTypesAsTrackTypeDbList = getTrackTypeListFromDatabase(filterList, context)
            val trackTypesList = HashMap<String, ArrayList<TrackType>?>()
            for (trackTypesAsTrackTypeDB in trackTypesAsTrackTypeDbList) {
                val trackTypeFromDBEntity = getTrackTypeFromDatabaseEntity(trackTypesAsTrackTypeDB, context)
                // The first type seen for a key creates a one-element list; later ones are
                // appended. Within a group, items keep database order until the sort.
                if (trackTypesList[trackTypesAsTrackTypeDB.type] == null) {
                    trackTypesList[trackTypesAsTrackTypeDB.type] = arrayListOf(trackTypeFromDBEntity)
                } else {
                    trackTypesList[trackTypesAsTrackTypeDB.type]?.add(trackTypeFromDBEntity)
                }
            }
            val dataBinder = TrackTypeSeparatorBinder(context)
            val sortedTrackTypesList = sortTrackTypesByCategory(trackTypesList, context)
            sortedTrackTypesList.forEach { (category, trackTypes) ->
                if (trackTypes != null && trackTypes.isNotEmpty()) {
                    Collections.sort(trackTypes, comparator)
                    allTrackTypesSorted.add(dataBinder.getSeparatorByCategory(category))
                    allTrackTypesSorted.addAll(trackTypes)
                }
            }
            return allTrackTypesSorted
        }

        /**
         * A non-empty filter list selects only the matching track types; a null or empty one loads
         * all of them. Either DAO result is forced non-null with !!.
         */
        private fun getTrackTypeListFromDatabase(filterList: ArrayList<String>?, context: Context): List<AppData_TrackTypes> {
            val trackTypeDao = dbAppData(context).trackTypesDao()
            return if (!filterList.isNullOrEmpty()) {
                trackTypeDao.getFilteredTrackTypes(filterList)!!
            } else {
                trackTypeDao.allTrackTypes!!
            }
        }

        /**
         * Category order depends on the season: CorePreferences.isWinter is passed through to
         * TrackTypeSorter.
         */
        private fun sortTrackTypesByCategory(allTrackTypes: HashMap<String, ArrayList<TrackType>?>?, context: Context) =
            TrackTypeSorter().sortTrackTypeCategories(allTrackTypes, CorePreferences.isWinter(context))

        /**
         * Resolves the drawable for a track type from its name through Utils, using this app's
         * resources and package.
         */
        private fun getResourceIdFromTrackTypeDbEntity(
            trackTypeDbItem: AppData_TrackTypes,
            context: Context
        ): Int = Utils.getTrackTypeIcon(trackTypeDbItem.name, context.resources, context.packageName)

        /**
         * Resolves the translated label for a track type from its name through Utils.
         */
        private fun getTranslatedNameFromTrackTypeDbEntity(
            trackTypeDbItem: AppData_TrackTypes,
            context: Context
        ): String = Utils.getTrackTypeTranslated(trackTypeDbItem.name, context.resources, context.packageName)

        /**
         * Copies the database columns into a TrackType. The icon and translated name are resolved
         * again for every row, so both follow the current resources and locale.
         */
        private fun getTrackTypeFromDatabaseEntity(trackTypeDbItem: AppData_TrackTypes, context: Context): TrackType {
            val id = trackTypeDbItem._id
            val name = trackTypeDbItem.name
            val type = trackTypeDbItem.type
            val layout = trackTypeDbItem.layout
            val icon = getResourceIdFromTrackTypeDbEntity(trackTypeDbItem, context)
            val translatedTrackTypeName = getTranslatedNameFromTrackTypeDbEntity(trackTypeDbItem, context)

            return TrackType(
                id = id,
                name = name,
                type = type,
                layout = layout,
                icon = icon,
                translatedTrackTypeName = translatedTrackTypeName
            )
        }

        /**
         * Same major-version parsing as getIdVersion: "12.0.1" gives 12. It returns 0 only when
         * the package lookup fails; a versionName without a dot throws.
         */
        private fun getAppVersion(context: Context): Int {
            val packageName = context.packageName
            var appVersion = 0
            try {
                val pInfo = context.packageManager.getPackageInfo(packageName, 0)
                val version = pInfo.versionName
                val auxVersion = version!!.substring(0, version.indexOf("."))
                appVersion = Integer.parseInt(auxVersion)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return appVersion
        }

        /**
         * Applies every non-empty metadata row to preferences or globals by key, and ignores keys
         * it does not know. The check-season flag is reset to false first, so it becomes true only
         * if "check_season_version" is present and satisfied. When the package lookup fails,
         * nothing beyond that reset happens. Semver parses versionName before the loop, so a
         * versionName it rejects throws before any row is applied.
         */
        @JvmStatic
        fun getMetadataInfo(context: Context) {
            val appDataMetadataList = dbAppData(context).appDataMetadataDao().getNonNullItems()
            CorePreferences.setCheckSeason(context, false)
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            if (packageInfo != null) {
                val currentVersion = Semver(packageInfo.versionName)
                for (appDataMetadata in appDataMetadataList) {
                    // Rows that are null, or that have an empty key or value, are skipped. An
                    // empty value therefore never clears a setting stored earlier.
                    if (appDataMetadata != null && !TextUtils.isEmpty(appDataMetadata.key) && !TextUtils.isEmpty(
                            appDataMetadata.value
                        )
                    ) {
                        when (appDataMetadata.key) {
                            "usageConditionsSkitudeURL" -> CorePreferences.setUsageConditionsSkitudeUrl(context, appDataMetadata.value)
                            "show_cancelled_app" -> Globalvariables.setShowCancelledApp(appDataMetadata.value)
                            "phone_resort_support" -> CorePreferences.setGenericKey(context, appDataMetadata.key, appDataMetadata.value)
                            "linkSkitudeGooglePlay" -> Globalvariables.setLinkSkitudeGooglePlay(appDataMetadata.value)
                            "resorts_db_version" -> CorePreferences.setGenericKey(context, appDataMetadata.key, appDataMetadata.value)
                            "url_recover_password" -> CorePreferences.setGenericKey(context, appDataMetadata.key, appDataMetadata.value)
                            "facilities_style" -> CorePreferences.setDefaultSlopesDifficulty(context, appDataMetadata.value)
                            "email_resort_support" -> CorePreferences.setGenericKey(context, appDataMetadata.key, appDataMetadata.value)
                            "currentVersion_android" -> CorePreferences.setCurrentVersionAndroid(context, appDataMetadata.value)
                            "usageConditionsSkitudeId" -> {
                                // The id is always stored globally. The prompt flag is raised only
                                // outside screenshot mode, when online, with a logged-in username,
                                // when the id differs from the stored accepted id, and when
                                // isSkitudeCommunity holds. That last check reads metadata again.
                                Utils.ilog("AppData", "usageConditionsSkitudeId : " + appDataMetadata.value)
                                Globalvariables.setSkitudeUsageConditionsId(appDataMetadata.value)
                                if (!Globalvariables.getScreenShotMode() && Utils.isInternetActive(context) && !TextUtils.isEmpty(
                                        CorePreferences.getUsername(context)
                                    ) && appDataMetadata.value != CorePreferences.getUsageConditionsSkitudeId(context) && isSkitudeCommunity(context)
                                ) {
                                    Globalvariables.setMustShowSkitudeUsageConditions(true)
                                }
                            }
                            "url_scheme" -> CorePreferences.setUrlScheme(context, appDataMetadata.value)
                            "share_hashtag" -> Globalvariables.setShareHashtag(appDataMetadata.value)
                            "reference_system" -> if (!CorePreferences.isReferenceChangedByUser(
                                    context,
                                    false
                                )
                            ) {
                                CorePreferences.setUnitSystem(context, appDataMetadata.value)
                                Utils.ilog("AppData", "new_reference_system : " + appDataMetadata.value)
                            }
                            "season_mode" -> CorePreferences.setDbSeasonMode(context, appDataMetadata.value)
                            "usageConditionsAppId" -> if (Utils.isInternetActive(context) && appDataMetadata.value != CorePreferences.getUsageConditionsAppId(
                                    context, ""
                                )
                            ) {
                                if (Globalvariables.getScreenShotMode()) {
                                    CorePreferences.setUsageConditionsAppId(context, appDataMetadata.value)
                                } else {
                                    Globalvariables.setMustShowAppUsageConditions(true)
                                }
                                Globalvariables.setAppUsageConditionsId(appDataMetadata.value)
                            }
                            "uuid_certificados" -> CorePreferences.setUuidCertificados(context, appDataMetadata.value)
                            "name_resort_support" -> CorePreferences.setGenericKey(context, appDataMetadata.key, appDataMetadata.value)
                            "remember_selected_resort" -> CorePreferences.setRememberSelectedResort(context, appDataMetadata.value.toInt())
                            "id_certificados" -> CorePreferences.setIdCertificados(context, appDataMetadata.value)
                            "linkGooglePlay" -> {
                                CorePreferences.setLinkGooglePlay(context, appDataMetadata.value)
                                Utils.ilog("AppData", "linkGooglePlay : " + appDataMetadata.value)
                            }
                            "check_season_version" -> {
                                // Compares the app's major version with the value read as a
                                // Double. Example: app "6.2.0" with value "5" gives 6 >= 5.0,
                                // true; value "7" gives false. A non-numeric value throws.
                                val mustCheckSeason = currentVersion.major >= appDataMetadata.value.toDouble()
                                CorePreferences.setCheckSeason(context, mustCheckSeason)
                            }
                            "usageConditionsAppURL" -> CorePreferences.setUsageConditionsAppUrl(context, appDataMetadata.value)
                            "temperature" -> if (!CorePreferences.isTemperatureChangedByUser(
                                    context,
                                    false
                                )
                            ) {
                                CorePreferences.setTemperatureUnitSystem(context, appDataMetadata.value)
                                Utils.ilog("AppData", "new_temperature : " + appDataMetadata.value)
                            }
                            "login_required_max_version" -> try {
                                // ".0" is appended so a two-part value such as "5.3" parses as
                                // "5.3.0". A parse failure is printed and the previous global
                                // stays.
                                Globalvariables.setLoginRequiredMaxVersion(Semver(appDataMetadata.value + ".0"))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            "login_required_min_version" -> try {
                                // Same ".0" padding as the max version, but parse failures are
                                // swallowed without any log.
                                Globalvariables.setLoginRequiredMinVersion(Semver(appDataMetadata.value + ".0"))
                            } catch (ignored: Exception) {
                            }

                            "minVersion_android" -> CorePreferences.setMinVersionAndroid(context, appDataMetadata.value)
                        }
                    }
                }
            }
        }

        /**
         * Looks up a challenge by language and id inside a thread block. sponsored is true only
         * when publish_result is exactly "1". The listener receives the ChallengeItem, or null
         * when no row matches. With a null listener the result is dropped. Unlike
         * getPushChallengeFromUuid, isSponsored is left as the constructor set it.
         */
        @JvmStatic
        fun getPushChallenge(context: Context, challengeId: String?, lang: String?, listener: ChallengeItemListener?) {
            thread {
                val appDataSkitudeChallenges = dbAppData(context).skitudeChallengesDao().getChallenge(lang, challengeId)
                var challenge: ChallengeItem? = null
                if (appDataSkitudeChallenges != null) {
                    val sponsored = appDataSkitudeChallenges.publish_result == "1"
                    challenge = ChallengeItem(
                        id = appDataSkitudeChallenges.id,
                        activity = appDataSkitudeChallenges.activity,
                        title = appDataSkitudeChallenges.title,
                        description = appDataSkitudeChallenges.description,
                        startDate = appDataSkitudeChallenges.startdate,
                        endDate = appDataSkitudeChallenges.enddate,
                        type = appDataSkitudeChallenges.type,
                        thumbnail = appDataSkitudeChallenges.thumbnail,
                        status = appDataSkitudeChallenges.status,
                        shortDescription = appDataSkitudeChallenges.shortdescription,
                        sponsor = appDataSkitudeChallenges.sponsor,
                        prize = appDataSkitudeChallenges.prize,
                        place = appDataSkitudeChallenges.place,
                        sponsored = sponsored,
                        language = appDataSkitudeChallenges.language,
                        numParticipants = appDataSkitudeChallenges.participants,
                        sponsorTermLink = appDataSkitudeChallenges.sponsortermlink,
                        automaticEnrollment = appDataSkitudeChallenges.automatic_enrollment,
                        internalOrder = appDataSkitudeChallenges.internal_order,
                        uuid = appDataSkitudeChallenges.uuid
                    )
                    if (listener != null) {
                        ui {
                            listener.onFinish(challenge)
                        }
                    }
                } else {
                    if (listener != null) {
                        ui {
                            listener.onFinish(null)
                        }
                    }
                }
            }
        }

        /**
         * Resolves the challenge by uuid in the current app language from Utils.getLang instead of
         * a passed language. It also sets isSponsored from the sponsored column. The listener gets
         * null when no row matches.
         */
        @JvmStatic
        fun getPushChallengeFromUuid(context: Context, challengeUuid: String?, listener: ChallengeItemListener?) {
            thread {
                val appDataSkitudeChallenges = dbAppData(context).skitudeChallengesDao().getChallengeFromUuid(Utils.getLang(context), challengeUuid)
                var challenge: ChallengeItem? = null
                if (appDataSkitudeChallenges != null) {
                    val sponsored = appDataSkitudeChallenges.publish_result == "1"
                    challenge = ChallengeItem(
                        id = appDataSkitudeChallenges.id,
                        activity = appDataSkitudeChallenges.activity,
                        title = appDataSkitudeChallenges.title,
                        description = appDataSkitudeChallenges.description,
                        startDate = appDataSkitudeChallenges.startdate,
                        endDate = appDataSkitudeChallenges.enddate,
                        type = appDataSkitudeChallenges.type,
                        thumbnail = appDataSkitudeChallenges.thumbnail,
                        status = appDataSkitudeChallenges.status,
                        shortDescription = appDataSkitudeChallenges.shortdescription,
                        sponsor = appDataSkitudeChallenges.sponsor,
                        prize = appDataSkitudeChallenges.prize,
                        place = appDataSkitudeChallenges.place,
                        sponsored = sponsored,
                        language = appDataSkitudeChallenges.language,
                        numParticipants = appDataSkitudeChallenges.participants,
                        sponsorTermLink = appDataSkitudeChallenges.sponsortermlink,
                        automaticEnrollment = appDataSkitudeChallenges.automatic_enrollment,
                        internalOrder = appDataSkitudeChallenges.internal_order,
                        uuid = appDataSkitudeChallenges.uuid
                    )
                    challenge.isSponsored = appDataSkitudeChallenges.sponsored == "1"
                }
                if (listener != null) {
                    // Copying the var into a val gives the ui block a fixed value to capture.
                    val challengeItem = challenge
                    ui {
                        listener.onFinish(challengeItem)
                    }
                }
            }
        }

        /**
         * Turns every activation POI row into a GeofenceItem inside a thread block and delivers
         * the kept ones to the listener. Only rows with a positive radius and a non-empty
         * description are kept; the others are dropped. A null description makes !! throw, which
         * ends the job before the listener is called.
         */
        @JvmStatic
        fun addResortCircularGeofences(context: Context, listener: GeofencesListener?) {
            thread {
                val resortMap = dbAppData(context).activationPoisDao().getAllItems()
                val resortsGeofences = ArrayList<GeofenceItem>()
                for (resort in resortMap) {
                    val geofence = GeofenceItem()
                    val message = resort.description!!
                    geofence.message = message
                    geofence.geofenceLat = resort.lat
                    geofence.geofenceLon = resort.lon
                    // The raw radius is assigned before filtering, but only filtered items are
                    // added, so the value that counts is the adjusted one set further down.
                    var radius = resort.radious
                    geofence.radious = radius
                    if (radius > 0 && message.length > 0) {
                        Log.i("Geofencing", "message != null && !message.isEmpty()")
                        geofence.id = resort.id
                        geofence.resortId = resort.resort_id
                        geofence.messageGroup = resort.message_group
                        geofence.type = resort.type
                        geofence.timestamp = resort.timestamp
                        geofence.freq = resort.freq
                        geofence.weekDays = resort.week_days
                        geofence.publishStart = resort.publishstart
                        geofence.publishEnd = resort.publishend
                        geofence.url = resort.url
                        // A null timezone leaves the GeofenceItem's own default in place instead
                        // of overwriting it.
                        if (resort.timezone != null) {
                            geofence.timezone = resort.timezone
                        }

                        // Inside this block the radius is already positive, so the first branch
                        // covers 1 to 10000 and the second covers anything larger. Example: 500
                        // stays 500, 10000 stays 10000, 15000 becomes 200.
                        radius = if (resort.radious > 0 && radius <= GEOFENCE_MAX_RADIUS_IN_METERS) {
                            resort.radious
                        } else if (radius >= GEOFENCE_MAX_RADIUS_IN_METERS) {
                            200
                        } else {
                            radius
                        }
                        geofence.radious = radius
                        resortsGeofences.add(geofence)
                    }
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(resortsGeofences)
                    }
                }
            }
        }

        /**
         * The DAO filters by banner reference and locale language. In screenshot mode only banners
         * with screenshot "1" are kept; otherwise only those with production "1". A banner flagged
         * for both appears in either mode. impression_frequency is parsed with parseInt, so a
         * non-numeric value throws and no list is returned.
         */
        @JvmStatic
        fun getBanners(context: Context, bannerReference: String?): ArrayList<BannerItem> {
            val bannerAppData = dbAppData(context).bannersDao().getItems(bannerReference, Utils.getLangLocale(context))
            val allBanners = ArrayList<BannerItem>()
            for (bannerItem in bannerAppData) {
                if (Globalvariables.getScreenShotMode() && bannerItem.screenshot == "1") {
                    allBanners.add(
                        BannerItem(
                            bannerItem.uuid,
                            bannerItem.image,
                            bannerItem.url,
                            bannerItem.width,
                            bannerItem.height,
                            Integer.parseInt(bannerItem.impression_frequency)
                        )
                    )
                } else if (!Globalvariables.getScreenShotMode() && bannerItem.production == "1") {
                    allBanners.add(
                        BannerItem(
                            bannerItem.uuid,
                            bannerItem.image,
                            bannerItem.url,
                            bannerItem.width,
                            bannerItem.height,
                            Integer.parseInt(bannerItem.impression_frequency)
                        )
                    )
                }
            }
            return allBanners
        }

        /**
         * Returns the DAO's count of active challenges; which challenges count as active is
         * decided by the DAO query.
         */
        fun getNumActiveChallenges(context: Context): Int {
            return dbAppData(context).skitudeChallengesDao().getActiveChallenges()
        }

        /**
         * Runs the caller's SQL text unchanged, with no bind arguments. The query must therefore
         * return the columns AppData_SkitudeChallenges maps. The constructor's sponsored argument
         * receives the publish_result flag. Afterwards isSponsored is set from the sponsored
         * column and sponsorLink is filled, so the two fields can differ for the same challenge.
         */
        @JvmStatic
        fun getChallengesFromDB(context: Context, query: String): ArrayList<ChallengeItem> {
            val appDataSkitudeChallengeList = dbAppData(context).skitudeChallengesDao().getCustomItems(SimpleSQLiteQuery(query))
            val challengeItemList = ArrayList<ChallengeItem>()
            for (appDataSkitudeChallenges in appDataSkitudeChallengeList) {
                var sponsored = false
                if (appDataSkitudeChallenges.sponsored == "1") {
                    sponsored = true
                }
                val published = appDataSkitudeChallenges.publish_result == "1"

                val challenge = ChallengeItem(
                    id = appDataSkitudeChallenges.id,
                    activity = appDataSkitudeChallenges.activity,
                    title = appDataSkitudeChallenges.title,
                    description = appDataSkitudeChallenges.description,
                    startDate = appDataSkitudeChallenges.startdate,
                    endDate = appDataSkitudeChallenges.enddate,
                    type = appDataSkitudeChallenges.type,
                    thumbnail = appDataSkitudeChallenges.thumbnail,
                    status = appDataSkitudeChallenges.status,
                    shortDescription = appDataSkitudeChallenges.shortdescription,
                    sponsor = appDataSkitudeChallenges.sponsor,
                    prize = appDataSkitudeChallenges.prize,
                    place = appDataSkitudeChallenges.place,
                    sponsored = published,
                    language = appDataSkitudeChallenges.language,
                    numParticipants = appDataSkitudeChallenges.participants,
                    sponsorTermLink = appDataSkitudeChallenges.sponsortermlink,
                    automaticEnrollment = appDataSkitudeChallenges.automatic_enrollment,
                    internalOrder = appDataSkitudeChallenges.internal_order,
                    uuid = appDataSkitudeChallenges.uuid
                )
                challenge.activity = appDataSkitudeChallenges.activity
                challenge.isSponsored = sponsored
                challenge.sponsorLink = appDataSkitudeChallenges.sponsor_link
                challengeItemList.add(challenge)
                // Logs the title of every added challenge, once per row.
                Log.i("tram", "Item added: " + challenge.title)
            }
            return challengeItemList
        }

        /**
         * Direct DAO lookup of the numeric id for a challenge uuid.
         */
        @JvmStatic
        fun getIdChallenge(context: Context, uuid: String?): Int {
            return dbAppData(context).skitudeChallengesDao().getIdFromUuid(uuid)
        }

        /**
         * Reverse of getIdChallenge: returns the uuid stored for a numeric challenge id.
         */
        @JvmStatic
        fun getUuidChallenge(context: Context, id: Int): String {
            return dbAppData(context).skitudeChallengesDao().getUuiddFromId(id)
        }

        /**
         * Returns every authorized-domain row in DAO order, with no filtering.
         */
        @JvmStatic
        fun getAuthorizedDomains(context: Context): List<AppData_AuthorizedDomains> {
            return dbAppData(context).authorizedDomainsDao().getAllItems()
        }

        /**
         * Loads the stops stored for one gimcana id inside a thread block and maps each row to a
         * GimcanaListItem, with that id as the parent. Name and description are not filled here;
         * getGimcanaFitesDescription can add them afterwards to the same list.
         */
        fun getGimcanaFites(context: Context, idGimcanaFita: Int, listener: GimcanaListItemsListener?) {
            thread {
                val gimcanaFiteItemList = ArrayList<GimcanaListItem>()
                val appDataGimcanaFites = dbAppData(context).fitesDao().getItems(idGimcanaFita)
                for (fites in appDataGimcanaFites) {
                    val item = GimcanaListItem(
                        fites.id,
                        fites.internal_order,
                        idGimcanaFita,
                        fites.lat,
                        fites.lon,
                        fites.qr,
                        fites.image_url
                    )
                    gimcanaFiteItemList.add(item)
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(gimcanaFiteItemList)
                    }
                }
            }
        }

        /**
         * True only when at least one config row exists for the challenge and the first row has
         * fites_ordered equal to 1. No rows gives false.
         */
        fun areGimcanaFitesOrdered(context: Context, idChallenge: Int, listener: DBManager.BooleanListener?) {
            thread {
                val gimcanaConfig = dbAppData(context).gimcanaConfigDao().getItems(idChallenge)
                val sorted = !gimcanaConfig.isEmpty() && gimcanaConfig[0].fites_ordered == 1
                if (listener != null) {
                    ui {
                        listener.onFinish(sorted)
                    }
                }
            }
        }

        /**
         * Fills name, description and QR text in place on the given items and hands back the same
         * list. Each language row is matched against the first item with the same id_fita. The
         * search stops at that item even when the row's languages do not include the current
         * language, in which case nothing is copied. A later row for the same stop overwrites an
         * earlier match.
         */
        fun getGimcanaFitesDescription(context: Context, arrayFites: ArrayList<GimcanaListItem>, listener: GimcanaListItemsListener?) {
            thread {
                val appDataGimcanaFitesLang = dbAppData(context).fitesLangDao().getAllItems()
                for (fitesInfo in appDataGimcanaFitesLang) {
                    var find = false
                    var d = 0
                    while (d < arrayFites.size && !find) {
                        if (arrayFites[d].id_fita != null && arrayFites[d].id_fita == fitesInfo.id_challenge_gimcana_fites) {
                            // This is a plain substring test: languages "ca,es" matches lang "es"
                            // without needing a separator.
                            if (fitesInfo.languages.contains(Utils.getLang(context))) {
                                arrayFites[d].name = fitesInfo.name
                                arrayFites[d].description = fitesInfo.description
                                arrayFites[d].descriptionQR = fitesInfo.qr_text
                            }
                            find = true
                        }
                        d++
                    }
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(arrayFites)
                    }
                }
            }
        }

        /**
         * Returns the final text only when the row's languages string contains the current
         * language followed by a comma. Example: "ca,es," matches "es", but "ca,es" without a
         * trailing comma does not and yields "". Otherwise it returns an empty string.
         */
        fun getFinalTextGimcana(context: Context, idChallenge: Int): String {
            var final_text = ""
            val appDataGimcanaFitesLang = dbAppData(context).gimcanaLangsDao().getItem(idChallenge)
            val languages = appDataGimcanaFitesLang.languages
            if (languages.contains(Utils.getLang(context) + ",")) {
                final_text = appDataGimcanaFitesLang.final_text
            }
            return final_text
        }

        /**
         * Normalises the URL before the flag lookup. A user-token parameter is cut off together
         * with everything after it: "page?a=1&user-token=abc" becomes "page?a=1". When the rest
         * contains "&uid=" and the fixed marker text, only the part up to and including "&uid=" is
         * kept: "page?x=1&uid=42" becomes "page?x=1&uid=". The flag whose URL equals the result is
         * returned, or null.
         */
        @JvmStatic
        fun getUrlInfo(context: Context, url: String): AppData_AppFlags? {
            var codiCercat = url
            if (url.contains("?user-token=")) {
                codiCercat = url.substring(0, url.indexOf("?user-token="))
            } else if (url.contains("&user-token=")) {
                codiCercat = url.substring(0, url.indexOf("&user-token="))
            }

            if (codiCercat.contains("&uid=") && codiCercat.contains("aramon")) {
                codiCercat = codiCercat.substring(0, codiCercat.indexOf("&uid=") + 5)
            }
            return dbAppData(context).flagsDao().getItemFromUrl(codiCercat)
        }

        /**
         * Copies known flags for the locale language into Globalvariables and ignores other keys.
         * Rows with a null key are skipped. Several keys share one setter, such as the four that
         * call setBookingLink. When more than one is present, the last in DAO order wins.
         * "skitude_faqs" takes the url column; every other key takes value.
         */
        @JvmStatic
        fun getAppFlags(context: Context) {
            val appFlagsList = dbAppData(context).flagsDao().getItemsFromLang(Utils.getLangLocale(context))
            for (i in appFlagsList.indices) {
                if (appFlagsList[i].key != null) {
                    when (appFlagsList[i].key) {
                        "aramon_promos" -> Globalvariables.setAramonPromos(appFlagsList[i].value)
                        "booking_link" -> Globalvariables.setBookingLink(appFlagsList[i].value)
                        "esquicom_booking_link" -> Globalvariables.setBookingLink(appFlagsList[i].value)
                        "estiber_booking_link" -> Globalvariables.setBookingLink(appFlagsList[i].value)
                        "uci_mbwc" -> Globalvariables.setBookingLink(appFlagsList[i].value)
                        "booking_link_summer" -> Globalvariables.setBookingLinkSummer(appFlagsList[i].value)
                        "esquicom_booking_link_summer" -> Globalvariables.setShopUrlSummer(appFlagsList[i].value)
                        "estiber_booking_link_summer" -> Globalvariables.setShopUrlSummer(appFlagsList[i].value)
                        "skitude_faqs" -> Globalvariables.setFaqsUrl(appFlagsList[i].url)
                        "spotify-playlist" -> Globalvariables.setSpotifyPlaylist(appFlagsList[i].value)
                        "report_error" -> Globalvariables.setReportEmail(appFlagsList[i].value)
                    }
                }
            }
        }

        /**
         * Runs the caller's raw SQL against the resort summary table inside a thread block and
         * maps each row to a ResortItem. The temperature column depends on the unit preference,
         * which defaults to "celsius" when unset. Any stored value other than exactly "celsius"
         * selects the Fahrenheit column.
         */
        fun getResortsSnowConditions(context: Context, query: String, listener: ArrayListResortItemListener?) {
            thread {
                val placeList = ArrayList<ResortItem>()
                val appDataStringList = dbAppData(context).resortConditionsSummaryDao().getItems(SimpleSQLiteQuery(query))
                for (resort in appDataStringList) {
                    val resortItem: ResortItem
                    val unitSystemTemperature = CorePreferences.getTemperatureUnitSystem(context, "celsius")
                    var weather_temperature = ""
                    //Check if the place resort is in celsius or fahrenheit
                    if (unitSystemTemperature == "celsius") {
                        weather_temperature = resort.weather_temperature
                    } else {
                        weather_temperature = resort.weather_temperature_fahrenheit
                    }
                    resortItem = ResortItem(
                        id = resort.id,
                        id_stats = resort.uuid,
                        isOpen = resort.open,
                        snowType = resort.snow_type,
                        weather = resort.weather,
                        countryCode = resort.country_code,
                        weatherSymbol = resort.weather_symbol,
                        weatherTemperature = weather_temperature,
                        windAlert = resort.wind_alert,
                        windSpeed = resort.wind_speed,
                        recentSnowfallAlert = resort.recent_snowfall_alert,
                        futureSnowfallAlert = resort.future_snowfall_alert,
                        percentSkiable = resort.percent_skiable,
                        summary = resort.summary,
                        snow_condition_symbol = resort.summary_symbol
                    )
                    placeList.add(resortItem)
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(placeList)
                    }
                }
            }
        }

        /**
         * Picks the language for static pages. The device language is used when no pages exist or
         * some page uses it; otherwise the language of the first row is used. Example: pages in
         * "ca" and "es" with device "en" give "ca", so the answer depends on DAO row order.
         */
        @JvmStatic
        fun getPagesLang(context: Context): String {
            val pagesList = ArrayList<String>()
            val appDataPagesList = dbAppData(context).pagesDao().items
            for (appDataPages in appDataPagesList) {
                pagesList.add(appDataPages.idioma)
            }
            return if (pagesList.isEmpty()) {
                Utils.getLang(context)
            } else if (pagesList.contains(Utils.getLang(context))) {
                Utils.getLang(context)
            } else {
                pagesList[0]
            }
        }

        /**
         * Returns the description of one page, selected with bound LIKE arguments. A null
         * articleId becomes the text "null" through toString. The title column is selected but not
         * returned. The result is null when nothing matches.
         */
        @JvmStatic
        fun getPageInfo(context: Context, lang: String?, articleId: String?): String? {
            val queryStr = StringBuilder("SELECT titol, descripcio FROM pages WHERE referencia LIKE ?")
            val bindArgs = arrayListOf<Any>(articleId.toString())

            if (!TextUtils.isEmpty(lang)) {
                // Matches rows in the requested language or default-language rows in another
                // language. Ordering by default_language ascending puts a non-default row in the
                // requested language first. Example: pages "es" (default 1) and "en" (default 0)
                // with lang "en" give the "en" row; lang "fr" gives the "es" row. Without a
                // language there is no ORDER BY or LIMIT, and the first row returned wins.
                queryStr.append(" AND (idioma LIKE ? OR (default_language = 1 AND idioma != ?)) ORDER BY default_language ASC LIMIT 1")
                bindArgs.add(lang.toString())
                bindArgs.add(lang.toString())
            }
            val query = SimpleSQLiteQuery(queryStr.toString(), bindArgs.toTypedArray())
            val resultList = ArrayList(dbAppData(context).pagesDao().getItems(query))
            var result: String? = null
            if (resultList.isNotEmpty()) {
                result = resultList[0].descripcio
            }
            return result
        }

        /**
         * Loads phone numbers for the resort, language and season inside a thread block. When that
         * returns null or nothing, it falls back to getItemsNull for the same language and season.
         * is_sos is true only for the value 1.
         */
        fun getPhones(context: Context, currentIdResort: Int, currentLanguage: String?, currentTimeOfYear: String?, listener: ArrayListPhonesListener?) {
            thread {
                val phonesList = ArrayList<Phone>()
                var phoneList: MutableList<AppData_ContactPhones>? = dbAppData(context).contactPhonesDao().getItems(currentIdResort, currentLanguage, currentTimeOfYear)
                if (phoneList == null || phoneList.isEmpty()) {
                    phoneList = ArrayList(dbAppData(context).contactPhonesDao().getItemsNull(currentLanguage, currentTimeOfYear))
                }
                for (phone in phoneList) {
                    phonesList.add(Phone(phone.title, phone.phone, phone.is_sos == 1))
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(phonesList)
                    }
                }
            }
        }

        /**
         * Returns the url column, not value, of the row matching both key and language, or "" when
         * there is none.
         */
        @JvmStatic
        fun getFlag(context: Context, key: String?, lang: String?): String {
            var flagDescription = ""
            val flags = dbAppData(context).flagsDao().getItem(key, lang)
            if (flags != null) {
                flagDescription = flags.url
            }
            return flagDescription
        }

        /**
         * Returns the value of the first row for the key, or "" when there are no rows. The loop
         * body breaks at once, so later rows are ignored.
         */
        @JvmStatic
        fun getFlagValue(context: Context, key: String): String {
            var result = ""
            val flagsList = dbAppData(context).flagsDao().getItems(key)
            if (flagsList != null) {
                for (flag in flagsList) {
                    result = flag.value
                    break
                }
            }
            return result
        }

        /**
         * Language-independent variant: returns the url of the first row with the key, whatever
         * its language, or "".
         */
        @JvmStatic
        fun getFlag(context: Context, key: String?): String {
            var flagDescription = ""
            val flagsList = dbAppData(context).flagsDao().getItems(key)
            if (flagsList != null && flagsList.isNotEmpty()) {
                flagDescription = flagsList[0].url
            }
            return flagDescription
        }

        /**
         * Builds the map from the metadata table, not the flags table. Duplicate keys keep the
         * last value read. The !! throws if the DAO returns null.
         */
        fun getFlags(context: Context): HashMap<String, String> {
            val flags = HashMap<String, String>()
            val appDataList = dbAppData(context).appDataMetadataDao().nonNullItems
            for (appDataMetadata in appDataList!!) {
                flags.put(appDataMetadata.key, appDataMetadata.value)
            }
            return flags
        }

        /**
         * Reads the map-style configuration from metadata, with the legacy fallback, and downloads
         * the winter style list and then the summer one. optString returns an array's JSON text,
         * so any non-empty entry passes the check. If "styles" holds something other than an array
         * there, getJSONArray throws. That exception, like any other, is caught and only logged,
         * and it also skips the summer downloads.
         */
        @JvmStatic
        fun downloadStylesGeoJson(context: Context) {
            //STYLES DOWNLOADS
            try {
                val mapboxConfig = DBManagerAppData.getMetadata(context, "mapbox_configuration")
                if (!TextUtils.isEmpty(mapboxConfig)) {
                    val mapbox = JSONObject(mapboxConfig)
                    if (!TextUtils.isEmpty(mapbox.optJSONObject("styles")?.optString("winter", ""))) {
                        val winterJSONArrayStyles = mapbox.optJSONObject("styles")?.getJSONArray("winter")
                        downloadStyle(winterJSONArrayStyles, context)
                    }
                    if (!TextUtils.isEmpty(mapbox.optJSONObject("styles")?.optString("summer", ""))) {
                        val summerJSONArrayStyles = mapbox.optJSONObject("styles")?.getJSONArray("summer")
                        downloadStyle(summerJSONArrayStyles, context)
                    }
                }
            } catch (e: Exception) {
                HyperLog.e("downloadStylesGeoJson err:", e.message)
            }
        }

        /**
         * Starts one download per style entry. Each element is cast to JSONObject, so a non-object
         * element throws ClassCastException, which the caller's catch handles. Entries with an
         * empty path or name are skipped. Each download gets an etag key of "etag_" plus the style
         * name. The parameter is used for summer styles as well.
         */
        @Throws(JSONException::class)
        private fun downloadStyle(winterJSONArrayStyles: JSONArray?, context: Context) {
            winterJSONArrayStyles?.let { winterJSONArrayStyles ->
                for (i in 0 until winterJSONArrayStyles.length()) {
                    var url = (winterJSONArrayStyles.get(i) as JSONObject).optString("path", "")
                    var name = (winterJSONArrayStyles.get(i) as JSONObject).optString("name", "")
                    if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
                        DownloadGeoJson.downloadStylesGeojson(context, name, url, "etag_" + name)
                    }
                }
            }
        }

        /**
         * Rebuilds the global screen-name map from the table: it clears the map, then sets the new
         * one even when the table is empty. LinkedHashMap keeps DAO row order. A repeated
         * internal_name keeps its first position but takes the last screen_name.
         */
        @JvmStatic
        fun getScreenNames(context: Context) {
            val screenNames = LinkedHashMap<String, String>()
            Globalvariables.removeAllScreenNames()
            val appDataScreenNames = dbAppData(context).screenNamesDao().allItems
            if (appDataScreenNames != null && appDataScreenNames.isNotEmpty()) {
                for (itemObj in appDataScreenNames) {
                    screenNames.put(itemObj.internal_name, itemObj.screen_name)
                }
            }
            Globalvariables.setScreenNames(screenNames)
        }

        /**
         * Returns the screen_name of the first matching row, or "" when nothing matches.
         */
        fun getScreenName(context: Context, internalName: String?): String {
            var screenName: String = ""
            val appDataScreenNames = dbAppData(context).screenNamesDao().getScreenName(internalName)
            if (appDataScreenNames != null && !appDataScreenNames.isEmpty()) {
                screenName = appDataScreenNames[0].screen_name
            }
            return screenName
        }

        /**
         * Lists all countries and moves the one whose code matches the network country ISO,
         * compared without case, to the front. If several rows match, each is inserted at index 0,
         * so the last one read ends up first.
         */
        fun getCountries(context: Context): ArrayList<Country> {
            val countries = ArrayList<Country>()
            val appDataCountries = dbAppData(context).countriesDao().allItems
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val isoCountry = telephony.getNetworkCountryIso()
            for (item in appDataCountries) {
                if (item.code.equals(isoCountry, true)) {
                    countries.add(0, Country(item.name, item.code))
                } else {
                    countries.add(Country(item.name, item.code))
                }
            }
            return countries
        }

        /**
         * Falls back to the code itself when no country row has it, so callers always get a
         * displayable string.
         */
        @JvmStatic
        fun getCountryShortNameFromCode(context: Context, code: String): String {
            val countryDb = dbAppData(context).countriesDao().getAppData_Countries(code)
            var shortName = code

            if (countryDb != null) {
                shortName = countryDb.short_name
            }
            return shortName
        }

        /**
         * Inside a thread block, builds a JSON object holding "tw_account" from the resort's
         * summary row. When no row matches, the listener gets an empty object.
         */
        @JvmStatic
        fun getResortNetworks(context: Context, idResortPhoto: String?, listener: JSONObjectListener?) {
            thread {
                val weatherNetwork = JSONObject()
                val appDataResortConditionsSummary = dbAppData(context).resortConditionsSummaryDao().getAppData_ResortConditionsSummary(idResortPhoto)
                if (appDataResortConditionsSummary != null) {
                    try {
                        weatherNetwork.put("tw_account", appDataResortConditionsSummary.tw_account)
                    } catch (error: JSONException) {
                        error.printStackTrace()
                    }
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(weatherNetwork)
                    }
                }
            }
        }

        /**
         * Maps resort uuid to resort name for the uuids given in stringResorts, inside a thread
         * block. A repeated uuid keeps the last name.
         */
        @JvmStatic
        fun getResortNames(context: Context, stringResorts: String?, listener: HashMapIntStringListener?) {
            thread {
                val resortNames = HashMap<String, String>()
                val resortNamesList = dbAppData(context).resortConditionsSummaryDao().getResortNamesByUUID(stringResorts)
                for (resort in resortNamesList) {
                    resortNames.put(resort.uuid, resort.name)
                }
                if (listener != null) {
                    ui {
                        listener.onFinish(resortNames)
                    }
                }
            }
        }

        /**
         * Same lookup as getResortNames, but keeps DAO order as (uuid, name) pairs. The callback
         * is non-null and always invoked from the ui block.
         */
        @JvmStatic
        fun getResortNamesFromUidList(context: Context, resortsUidList: String?, callback: (resorts: ArrayList<Pair<String, String>>) -> Unit) {
            thread {
                // uid and name
                val resortsList = ArrayList<Pair<String, String>>()
                val resortNamesList = dbAppData(context).resortConditionsSummaryDao().getResortNamesByUUID(resortsUidList)
                resortNamesList.forEach { resort -> resortsList.add(Pair(resort.uuid, resort.name)) }
                ui { callback(resortsList) }
            }
        }

        /**
         * Looks up a resort id by name inside a thread block and passes whatever the DAO returns
         * to the listener.
         */
        @JvmStatic
        fun getResortId(context: Context, resortname: String?, listener: DBManager.IntegerListener?) {
            thread {
                val id = dbAppData(context).resortConditionsSummaryDao().getIdFromName(resortname)
                if (listener != null) {
                    ui {
                        listener.onFinish(id)
                    }
                }
            }
        }

        /**
         * Synchronous lookup of the full summary row for a numeric id.
         */
        fun getResortData(context: Context, _id: Int): AppData_ResortConditionsSummary {
            return dbAppData(context).resortConditionsSummaryDao().getItem(_id)
        }

        /**
         * Synchronous lookup of a resort's uuid from its id given as text.
         */
        @JvmStatic
        fun getResortUUID(context: Context, id: String?): String {
            return dbAppData(context).resortConditionsSummaryDao().getResortUUIDfromID(id)
        }

        /**
         * Synchronous reverse lookup of a resort's numeric id from its uuid.
         */
        fun getResortIDfromUUID(context: Context, uuid: String?): Int {
            return dbAppData(context).resortConditionsSummaryDao().getResortIdFromUUID(uuid)
        }

        /**
         * Runs the caller's SQL inside a thread block and fills a SparseArray keyed by resort id,
         * where a repeated id overwrites the earlier entry. It also rebuilds stringResortsIds.
         * Because getResortList and getResortById reassign that field too, whichever finishes last
         * decides what getStringResortsIds returns.
         */
        fun getResorts(context: Context, query: String, listener: SparseArrayResortItemListener?) {
            thread {
                val resortsSummary = dbAppData(context).resortConditionsSummaryDao().getItems(SimpleSQLiteQuery(query))
                val resorts = SparseArray<ResortItem>()
                stringResortsIds = StringBuilder()
                for (resort in resortsSummary) {
                    val id = resort.id
                    // Each id is written with a leading comma and single quotes; the first comma
                    // is stripped after the loop.
                    stringResortsIds.append(",'").append(id).append("'")
                    val name = resort.name
                    val countryCode = resort.country_code
                    val lat = resort.lat
                    val lon = resort.lng
                    val avatar = resort.avatar
                    var avatar322x250 = resort.avatar_322x250
                    // A resort without the 322x250 avatar falls back to its plain avatar.
                    if (TextUtils.isEmpty(resort.avatar_322x250)) {
                        avatar322x250 = avatar
                    }
                    val cover625x250 = resort.cover_625x250
                    val cover625x250Summer = resort.cover_625x250_summer
                    val id_stats = resort.uuid
                    // Integer.MAX_VALUE goes in as the distance argument, so these items sort
                    // after any item with a measured distance.
                    resorts.put(
                        id, ResortItem(
                            id, id_stats, name, countryCode, lat, lon, avatar,
                            avatar322x250, cover625x250, cover625x250Summer, Integer.MAX_VALUE
                        )
                    )
                }
                // replaceFirst removes only the leading comma. Example: ids 31 and 33 build
                // ",'31','33'", which becomes "'31','33'". No rows leave an empty string.
                stringResortsIds = StringBuilder(stringResortsIds.toString().replaceFirst(",".toRegex(), ""))
                if (listener != null) {
                    ui {
                        listener.onFinish(resorts)
                    }
                }
            }
        }

        /**
         * Runs on the caller's thread and invokes the callback before returning. It maps each
         * summary row to a Resort with nested weather, location, avatar, cover and condition
         * objects, and rebuilds stringResortsIds the same way getResorts does. A null query result
         * gives an empty list and an empty id string.
         */
        fun getResortList(context: Context, query: String, callback: (resorts: ArrayList<Resort>) -> Unit) {
            val resortsList = ArrayList<Resort>()
            val resortsSummary = getResortListFromDb(context, query)
            stringResortsIds = StringBuilder()
            if (resortsSummary != null) {
                for (rc in resortsSummary) {
                    stringResortsIds.append(",'").append(rc.id).append("'")
                    val avatar322x250 = if (rc.avatar_322x250.isNullOrEmpty()) rc.avatar else rc.avatar_322x250
                    val weatherTemperature = if(isCelsius(context)) rc.weather_temperature else rc.weather_temperature_fahrenheit

                    resortsList.add(Resort(
                        id = rc.id,
                        idStats = rc.uuid,
                        name = rc.name,
                        snowType = rc.snow_type,
                        weather = Weather(
                            rc.weather,
                            rc.weather_symbol,
                            weatherTemperature,
                        ),
                        country = Country(code = rc.country_code),
                        location = ResortLocation(
                            lat = rc.lat,
                            lng = rc.lng,
                        ),
                        avatar = Avatar(
                            avatar = rc.avatar,
                            avatar322x250 = avatar322x250,
                        ),
                        cover = Cover(
                            cover625x250 = rc.cover_625x250,
                            cover625x250Summer = rc.cover_625x250_summer,
                        ),
                        conditions = Conditions(
                            windAlert = rc.wind_alert,
                            windSpeed = rc.wind_speed,
                            recentSnowfallAlert = rc.recent_snowfall_alert,
                            futureSnowfallAlert = rc.future_snowfall_alert,
                        ),
                        percentSkiable = rc.percent_skiable,
                        summary = Summary(
                            summary = rc.summary,
                            snowConditionSymbol = rc.summary_symbol,
                        ),
                    ))
                }
            }
            stringResortsIds = StringBuilder(stringResortsIds.toString().replaceFirst(",".toRegex(), ""))
            callback(resortsList)
        }

        /**
         * Wraps the caller's SQL text in a SimpleSQLiteQuery with no bind arguments and runs it
         * against the resort summary table.
         */
        private fun getResortListFromDb(context: Context, queryStr: String): MutableList<AppData_ResortConditionsSummary>? {
            val query = SimpleSQLiteQuery(queryStr)
            return dbAppData(context).resortConditionsSummaryDao().getItems(query)
        }

        /**
         * Lighter variant of getResortList: it fills only ids, weather, country code, conditions
         * and summary, and it leaves stringResortsIds alone. The callback also runs synchronously.
         */
        fun getResortListWithWeatherConditions(context: Context, query: String, callback: (resorts: ArrayList<Resort>) -> Unit) {
            val resortsList = ArrayList<Resort>()
            val resortsSummary = getResortListFromDb(context, query)
            if (resortsSummary != null) {
                for (rc in resortsSummary) {
                    val weatherTemperature = if(isCelsius(context)) rc.weather_temperature else rc.weather_temperature_fahrenheit
                    resortsList.add(
                        Resort(
                            id = rc.id,
                            idStats = rc.uuid,
                            snowType = rc.snow_type,
                            weather = Weather(
                                temperature = weatherTemperature,
                                symbol = rc.weather_symbol,
                                description = rc.weather,
                            ),
                            country = Country(
                                code = rc.country_code,
                            ),
                            conditions = Conditions(
                                windAlert = rc.wind_alert,
                                windSpeed = rc.wind_speed,
                                recentSnowfallAlert = rc.recent_snowfall_alert,
                                futureSnowfallAlert = rc.future_snowfall_alert,
                            ),
                            percentSkiable = rc.percent_skiable,
                            summary = Summary(
                                summary = rc.summary,
                                snowConditionSymbol = rc.summary_symbol,
                            ),
                        ),
                    )
                }
            }
            callback(resortsList)
        }

        /**
         * Missing preference counts as Celsius; any other stored string means Fahrenheit.
         */
        private fun isCelsius(context: Context) =
            CorePreferences.getTemperatureUnitSystem(context, "celsius") == "celsius"

        /**
         * Shared, mutable list replaced through setResorts.
         */
        var resorts = ArrayList<ResortItem>()
        /**
         * Holds the quoted, comma-separated ids from the latest getResorts, getResortList or
         * getResortById call.
         */
        private var stringResortsIds = StringBuilder() //'31','33','26','29','40','43','47','51','59','30'
        /**
         * The list instance never changes, but its contents can; Java code sees it through a
         * static getter.
         */
        @JvmStatic
        val idsArray = ArrayList<Int>()

        /**
         * Returns the current id string, which is empty before any resort load.
         */
        fun getStringResortsIds(): String {
            return stringResortsIds.toString()
        }

        /**
         * Builds the ResortItem for idResort and, for each row found, makes it the current resort
         * in Globalvariables and stores its name and id in CorePreferences. Distance comes from
         * Utils.distanceBetween truncated to Int, or Int.MAX_VALUE when loc is null. If several
         * rows come back, the last one wins. With no rows, an empty ResortItem is returned and the
         * globals stay as they were.
         */
        @JvmStatic
        fun getResortDataAndResetResortGlobals(context: Context, idResort: Int, loc: Location?): ResortItem {
            var placeItem = ResortItem()
            val resortMap = ArrayList(dbAppData(context).resortConditionsSummaryDao().getItems(idResort))
            for (resort in resortMap) {
                val id = resort.id
                val name = resort.name
                val distance: Int
                if (loc == null) {
                    distance = GEOFENCE_MIN_DISTANCE.toInt()
                } else {
                    distance = Utils.distanceBetween(resort.lat, resort.lng, loc.latitude, loc.longitude).toInt()
                }

                placeItem = ResortItem(
                    id, resort.uuid, name, resort.country_code, resort.lat, resort.lng, resort.avatar,
                    resort.avatar_322x250, resort.cover_625x250, resort.cover_625x250_summer, distance
                )
                Globalvariables.setActualResort(placeItem, false)
                CorePreferences.setResortName(context, name)
                CorePreferences.setIdLauncher(context, idResort)
            }
            return placeItem
        }

        /**
         * Loads one resort by id, with the same mapping as getResortList. It sets stringResortsIds
         * to just that id, for example "'31'", makes the first match the selected resort, and
         * returns it. It returns null, with an empty id string, when the id is unknown.
         */
        @JvmStatic
        fun getResortById(context: Context, id: Int): Resort? {
            val resorts = ArrayList(dbAppData(context).resortConditionsSummaryDao().getItems(id))
            val placeList = ArrayList<Resort>()
            stringResortsIds = StringBuilder()
            for (rc in resorts) {
                stringResortsIds.append(",'").append(rc.id).append("'")
                val avatar322x250 = if (rc.avatar_322x250.isNullOrEmpty()) rc.avatar else rc.avatar_322x250
                val weatherTemperature = if(isCelsius(context)) rc.weather_temperature else rc.weather_temperature_fahrenheit

                placeList.add(Resort(
                    id = rc.id,
                    idStats = rc.uuid,
                    name = rc.name,
                    snowType = rc.snow_type,
                    weather = Weather(
                        rc.weather,
                        rc.weather_symbol,
                        weatherTemperature,
                    ),
                    country = Country(code = rc.country_code),
                    location = ResortLocation(
                        lat = rc.lat,
                        lng = rc.lng,
                    ),
                    avatar = Avatar(
                        avatar = rc.avatar,
                        avatar322x250 = avatar322x250,
                    ),
                    cover = Cover(
                        cover625x250 = rc.cover_625x250,
                        cover625x250Summer = rc.cover_625x250_summer,
                    ),
                    conditions = Conditions(
                        windAlert = rc.wind_alert,
                        windSpeed = rc.wind_speed,
                        recentSnowfallAlert = rc.recent_snowfall_alert,
                        futureSnowfallAlert = rc.future_snowfall_alert,
                    ),
                    percentSkiable = rc.percent_skiable,
                    summary = Summary(
                        summary = rc.summary,
                        snowConditionSymbol = rc.summary_symbol,
                    ),
                ))
            }
            stringResortsIds = StringBuilder(stringResortsIds.toString().replaceFirst(",".toRegex(), ""))
            var resortResult: Resort? = null
            if (!placeList.isEmpty()) {
                Globalvariables.setSelectedResort(placeList.first())
                resortResult = placeList.first()
            }
            return resortResult
        }

        /**
         * Home menu: filters the FirestoreDb home items by flags and rules, then pads rows with
         * spacer items for the grid.
         */
        @Throws(InterruptedException::class, JSONException::class)
        fun getMenuList(context: Context, flags: HashMap<String, String>, homeLayout: HomeLayout): ArrayList<MenuEntity> {
            return stylizeMenuWithEmptyElements(populateMenuList(context, flags, homeLayout), context, homeLayout);
        }

        /**
         * Same pipeline as getMenuList, applied to the FirestoreDb selector items.
         */
        @Throws(InterruptedException::class, JSONException::class)
        fun getSelectorMenuList(context: Context, flags: HashMap<String, String>, homeLayout: HomeLayout): ArrayList<MenuEntity> {
            return stylizeMenuWithEmptyElements(populateSelectorMenuList(context, flags, homeLayout), context, homeLayout);
        }

        @Throws(InterruptedException::class, JSONException::class)
        private fun populateMenuList(context: Context, flags: HashMap<String, String>, homeLayout: HomeLayout): ArrayList<MenuEntity> {
            return getSuitableMenuEntityListFromDatabaseInfo(FirestoreDb.getInstance().getHomeItems(context), context, flags, homeLayout);
        }

        @Throws(InterruptedException::class, JSONException::class)
        private fun populateSelectorMenuList(context: Context, flags: HashMap<String, String>, homeLayout: HomeLayout): ArrayList<MenuEntity> {
            return getSuitableMenuEntityListFromDatabaseInfo(FirestoreDb.getInstance().selector, context, flags, homeLayout);
        }

        /**
         * Keeps, in their original order, the entities that MenuValidation accepts and that report
         * isNotEmpty. A null source gives an empty list.
         */
        @Throws(InterruptedException::class, JSONException::class)
        private fun getSuitableMenuEntityListFromDatabaseInfo(menuListFromDb: List<MenuEntity>?, context: Context, flags: HashMap<String, String>, homeLayout: HomeLayout): ArrayList<MenuEntity> {
            val finalMenuList = ArrayList<MenuEntity>()
            menuListFromDb?.forEach { dbMenu ->
                val menuValidation = createMenuValidation(dbMenu, context, flags, homeLayout)
                if (menuValidation.hasToBeAddedToList() && dbMenu.isNotEmpty) finalMenuList.add(dbMenu)
            }
            return finalMenuList
        }

        /**
         * Works in place: finalList is the same list object that was passed in. Rows are assigned
         * first. Wherever the next item starts a higher row and the current row has free columns,
         * an EMPTY copy is inserted with width equal to the gap. For example, 4 columns with 3
         * used gives a width-1 spacer. The range 0..size-2 is fixed before the loop runs, so items
         * added later past that bound are not visited.
         */
        private fun stylizeMenuWithEmptyElements(menuList: ArrayList<MenuEntity>, context: Context, homeLayout: HomeLayout): ArrayList<MenuEntity> {
            val finalList = menuList
            correctMenuRows(finalList, context, homeLayout)

            val columnsNumber = homeLayout.homeColumnsNumber
            for (i in 0..finalList.size - 2) {
                if (finalList[i].isNotEmpty) {
                    if (finalList[i + 1].row > finalList[i].row) {
                        val diff = columnsNumber - getUsedColumnsInTheSameRow(finalList[i].row, finalList, columnsNumber)
                        if (diff > 0) {
                            val spaceItem = MenuEntity.EMPTY.copy()
                            spaceItem.width = diff
                            // The spacer takes the index after the current item, and
                            // correctIndexes then shifts later items up by one. Rows are
                            // recomputed after every row boundary, because a spacer moves the end
                            // column of each later item.
                            spaceItem.index = finalList[i].index + 1
                            if ((i + diff) >= finalList.size) {
                                finalList.add(spaceItem)
                            } else {
                                finalList.add(i + diff, spaceItem)
                            }
                            correctIndexes(finalList, spaceItem.index)
                        }
                        correctMenuRows(finalList, context, homeLayout)
                    }
                }
            }
            return finalList
        }

        /**
         * True when the icon name ends in 1, 2 or 3; a null icon gives false.
         */
        private fun isDoubleIcon(item: MenuEntity): Boolean = item.icon?.let {
            it.endsWith("1") || it.endsWith("2") || it.endsWith("3")
        } ?: run { false }

        /**
         * Reads the force-show-all switch from AppColors; MenuValidation receives it as
         * showAllItems.
         */
        private fun checkIfHasToShowAllItems(context: Context): Boolean {
            return AppColors.getInstance(context).isForce_show_all_items
        }

        /**
         * Items without a flag key are always allowed. Otherwise the key must exist in flags with
         * a value that toBoolean reads as true, ignoring case, so "TRUE" passes and "1" does not.
         */
        private fun checkIfNeedsToBeShownFromFlag(currentFlag: String?, flags: HashMap<String, String>): Boolean {
            return if (currentFlag.isNullOrEmpty()) {
                true
            } else {
                flags.containsKey(currentFlag) && flags[currentFlag].toBoolean()
            }
        }

        /**
         * Collects the three inputs for MenuValidation: the flag result, MenuNavigator's check,
         * and the show-all switch. A new MenuNavigator is created for every entity checked.
         */
        @Throws(InterruptedException::class, JSONException::class)
        private fun createMenuValidation(dbMenu: MenuEntity, context: Context, flags: HashMap<String, String>, homeLayout: HomeLayout): MenuValidation {
            val showItemFromFlags = checkIfNeedsToBeShownFromFlag(dbMenu.flagKey, flags)
            val canBeShown = MenuNavigator(context, homeLayout).checkIfMenuCanBeShown(dbMenu)
            val showAllItems = checkIfHasToShowAllItems(context)

            return MenuValidation(
                dbMenu = dbMenu,
                showAllItems = showAllItems,
                menuShouldBeShown = showItemFromFlags,
                menuCanBeShown = canBeShown,
            )
        }

        /**
         * Sums the widths of items 0 to position inclusive, capping each at the column count,
         * which gives the 1-based column where that item ends in a continuous flow. Example:
         * widths 2, 1 and 3 in 3 columns give 2, 3 and 6. A null width makes !! throw.
         */
        private fun getItemRealPosition(position: Int, menuList: ArrayList<MenuEntity>, columnsNumber: Int): Int {
            var size = 0
            var i = 0
            while (i <= position) {
                size += getRealWidth(menuList[i].width!!, columnsNumber)
                i++
            }
            return size
        }

        /**
         * Adds up the capped widths of every item currently assigned to this row, including the
         * one being placed if its row is already set.
         */
        private fun getUsedColumnsInTheSameRow(row: Int, menuList: ArrayList<MenuEntity>, columnsNumber: Int): Int {
            var size = 0
            val filteredList = menuList.filter { it.row == row }.toList()
            filteredList.forEach { size += getRealWidth(it.width!!, columnsNumber) }
            return size
        }

        /**
         * Moves every item at or above the given index up by one so the new spacer can hold that
         * index; items whose uuid is empty keep their index.
         */
        private fun correctIndexes(menuList: ArrayList<MenuEntity>, index: Int) {
            menuList.filter { it.index >= index && it.uuid != "" }.toList().forEach {
                it.index = it.index + 1
            }
        }

        /**
         * Gives each item the row (end column) / columnsNumber. Items are processed in list order,
         * so the free-column check reads rows already updated in this pass. Without the decrement,
         * an item ending exactly at column 3 of a 3-column grid would get row 3 / 3 = 1 rather
         * than 0.
         */
        private fun correctMenuRows(menuList: ArrayList<MenuEntity>, context: Context, homeLayout: HomeLayout) {
            val columnsNumber = homeLayout.homeColumnsNumber

            for (i in 0..<menuList.size) {
                var position = getItemRealPosition(i, menuList, columnsNumber)
                // An item ending exactly at a row boundary stays in its row if that row still has room for it
                if (position % columnsNumber == 0) {
                    val freeColumns = columnsNumber - getUsedColumnsInTheSameRow(menuList[i].row, menuList, columnsNumber)
                    if (freeColumns >= getRealWidth(menuList[i].width!!, columnsNumber)) {
                        position--
                    }
                }
                menuList[i].row = position / columnsNumber
            }
        }

        /**
         * Caps a width at the column count: width 5 in a 3-column grid counts as 3.
         */
        private fun getRealWidth(width: Int, columnsNumber: Int): Int {
            return if (width > columnsNumber) columnsNumber else width
        }

        /**
         * True only when metadata "show_powered_by" reads as true, ignoring case; a missing key
         * gives "" and therefore false.
         */
        @JvmStatic
        fun hasToShowPoweredByLabel(context: Context): Boolean {
            return getMetadata(context, "show_powered_by").toBoolean()
        }

        /**
         * Goes through getMetadata, so the legacy store is consulted and a missing name comes back
         * as "".
         */
        @JvmStatic
        fun getCommunityName(context: Context): String? {
            return getMetadata(context, "community_name")
        }

        /**
         * Case-insensitive comparison of the community name with a fixed name. Metadata and the
         * legacy store are both read on every call, including from getMetadataInfo.
         */
        fun isSkitudeCommunity(context: Context): Boolean {
            val communityName = getCommunityName(context)
            return communityName.equals("Skitude", true)
        }

        /**
         * Only the presence of at least one row with this key counts; its value is ignored.
         */
        @JvmStatic
        fun hasNotificationPreferences(context: Context): Boolean {
            val list = dbAppData(context).flagsDao().getItems("show_notifications_preferences")
            return !(list == null || list.isEmpty())
        }

        /**
         * Any non-blank value other than "0" or "false" counts as true, and the comparison is
         * case-sensitive. So "1" and "yes" give true, and "False" also gives true. The flag is
         * queried up to three times.
         */
        @JvmStatic
        fun isSkiApp(context: Context): Boolean = (getFlagValue(context, "is_ski_app").isNotBlank()
                && getFlagValue(context, "is_ski_app") != "0"
                && getFlagValue(context, "is_ski_app") != "false")

        /**
         * Unlike isSkiApp, "0" counts as true here; only a blank value or exactly "false" gives
         * false.
         */
        @JvmStatic
        fun hasToDisableProfile(context: Context): Boolean = getFlagValue(context, "disable_profile").isNotBlank() && getFlagValue(context, "disable_profile") != "false"

        /**
         * True when the flag row exists and its url is not blank. A missing row short-circuits
         * through ?. to false.
         */
        @JvmStatic
        fun hasCustomRegisterWebView(context: Context) = !(dbAppData(context).flagsDao().getAppData_AppFlags("custom_register_webview")?.url.isNullOrBlank())

        /**
         * Reads url with no null check, so the row is expected to exist; hasCustomRegisterWebView
         * tests for it.
         */
        @JvmStatic
        fun getCustomRegisterWebViewUrl(context: Context): String = dbAppData(context).flagsDao().getAppData_AppFlags("custom_register_webview").url

        /**
         * Requires exactly "true", case-sensitive, unlike the flag checks that go through
         * toBoolean.
         */
        @JvmStatic
        fun resendEmailHasToBeHidden(context: Context): Boolean = dbAppData(context).flagsDao().getAppData_AppFlags("hide_resend_email_validation")?.value == "true"
    }

    /**
     * Receives the snow-condition items built by getResortsSnowConditions from within its ui
     * block.
     */
    interface ArrayListResortItemListener {
        fun onFinish(items: ArrayList<ResortItem>)
    }


    /**
     * Receives getPhones results: resort-specific phones, or the fallback list when the resort has
     * none.
     */
    interface ArrayListPhonesListener {
        fun onFinish(items: ArrayList<Phone>)
    }

    /**
     * item is null when no challenge matches the id, or the uuid, in the queried language.
     */
    interface ChallengeItemListener {
        fun onFinish(item: ChallengeItem?)
    }

    /**
     * Receives only the geofences that passed the radius and message checks, with radii already
     * adjusted.
     */
    interface GeofencesListener {
        fun onFinish(items: ArrayList<GeofenceItem>)
    }

    /**
     * Used both for the initial stop list and for the same list after descriptions have been
     * filled in.
     */
    interface GimcanaListItemsListener {
        fun onFinish(items: ArrayList<GimcanaListItem>)
    }

    /**
     * Despite the name, both keys and values are strings: resort uuid to resort name.
     */
    interface HashMapIntStringListener {
        fun onFinish(item: HashMap<String, String>)
    }

    /**
     * Receives an object holding "tw_account", or an empty object when the resort is unknown.
     */
    interface JSONObjectListener {
        fun onFinish(item: JSONObject)
    }

    /**
     * Has the same (uuid, name) shape as the Kotlin callback that getResortNamesFromUidList takes.
     */
    interface PairListStringStringListener{
        fun onFinish(item: ArrayList<Pair<String, String>>)
    }

    /**
     * Receives the resorts from getResorts, keyed by their numeric resort id.
     */
    interface SparseArrayResortItemListener {
        fun onFinish(items: SparseArray<ResortItem>)
    }
}
