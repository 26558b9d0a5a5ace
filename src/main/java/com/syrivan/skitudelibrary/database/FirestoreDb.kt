/*
 * Reads one resort's Firestore document and a configuration document matched to the app version,
 * caches the fields it extracts as JSON strings, and applies that configuration to layouts, tabs,
 * resources, styles and the selector. Resort-scoped reads go through getResortDocument, which
 * rebinds to the current resort and wipes every resort-scoped cache whenever the resort id
 * changes. Version-scoped reads go through getVersionsDocument and share versionsSnapshot.
 * Callback readers use readData, which tries the local cache before the server; the suspend
 * variants await a plain get. Each field is re-serialized with Gson, and an absent field, which
 * serializes to "null", is stored as an empty string, so empty always means "nothing usable yet".
 */
package com.syrivan.skitudelibrary.database

import android.content.Context
import com.syrivan.core.data.configurableuserprofile.correctJsonValue
import com.syrivan.core.data.menu.mappers.HomeLayoutMapper
import com.syrivan.core.data.menu.mappers.MenuEntityMapper
import com.syrivan.core.data.resources.correctResourcesJsonValue
import com.syrivan.core.domain.json.menu.HomeLayoutJson
import com.syrivan.core.domain.json.menu.MenuEntityJson
import com.syrivan.core.domain.json.menu.ResortEntityJson
import com.syrivan.core.domain.json.resources.ResourcesJson
import com.syrivan.core.domain.json.snowreport.SnowReportJsonModel
import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.appcolors.AppColors
import com.syrivan.skitudelibrary.appfonts.AppFonts
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.apputils.DynamicResources
import com.syrivan.skitudelibrary.helper.DateAndTimeHelper
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.syrivan.skitudelibrary.menu.domain.items.SnowReportMenuItem
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.firestoreSettings
import com.google.firebase.firestore.persistentCacheSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Date

class FirestoreDb private constructor() {

    /**
     * Created lazily by getDatabase; resetInstance terminates this instance when it exists.
     */
    private var database: FirebaseFirestore? = null
    /**
     * Bound to the document path for resortId and reused only while resortId still equals
     * Globalvariables.getIdResort.
     */
    private var resortDocument: DocumentReference? = null
    /**
     * Resolved at most once per FirestoreDb instance; after it is found, no method here replaces
     * it.
     */
    private var versionsDocument: DocumentReference? = null
    private var touristicObjectCollection: CollectionReference? = null
    /**
     * Shared by every resort-field extractor. Null means the next read must fetch;
     * resetResortVariables nulls it on a resort switch.
     */
    private var resortSnapshot: DocumentSnapshot? = null
    /**
     * Shared by the profile and configurator extractors. Once set, those values are re-derived
     * from this snapshot without another read.
     */
    internal var versionsSnapshot: DocumentSnapshot? = null

    var resources: ResourcesJson? = null
        private set
    private var resortEntityJson: ResortEntityJson? = null
    private var homeItems: List<MenuEntity>? = null
    /**
     * Stays 0 until getResortDocument or getTouristicObjectsCollection resolves a resort. Each
     * cache check compares it with Globalvariables.getIdResort to detect a resort switch.
     */
    private var resortId: Int = 0

    /**
     * The JSON caches use an empty string for "not loaded or field absent". A resort whose field
     * is missing is therefore looked up again in the snapshot on every call.
     */
    private var staticMapJson = String()
    private var snowReportJson = String()
    internal var homeLayout: HomeLayout? = null
    private var selectorLayout: HomeLayout? = null
    private var webcamsJson = String()
    private var profileLayoutJson = String()
    private var profileItemsJson = String()
    private var weatherJson = String()
    private var singleDataWidgetJson = String()

    var tabs: List<MenuEntityJson>? = null
        private set
    var selector: List<MenuEntity>? = null
        private set

    /**
     * Keyed by touristic-object document id, with each value holding that document's data as a
     * JSON string.
     */
    private var touristicObjects : MutableMap<String, String> = HashMap()

    /**
     * The persistent cache settings are applied right after getInstance and before any read,
     * because Firestore rejects settings changes once the instance has been used.
     */
    private fun getDatabase() : FirebaseFirestore {
        if (database == null) {
            database = FirebaseFirestore.getInstance()

            //Persistent & cache database settings
            val settings = firestoreSettings {
                setLocalCacheSettings(persistentCacheSettings {
                })
            }
            database!!.firestoreSettings = settings

            //Enable automatic index creation for the persistent cache
            val persistentCacheIndexManager = database!!.persistentCacheIndexManager
            // The index manager is nullable, hence the safe call; when it is null, auto index
            // creation is skipped.
            persistentCacheIndexManager?.enableIndexAutoCreation()
        }

        return database!!
    }

    /**
     * Marks the snow report item as expired and starts a fetch whose result is not observed here.
     * Calling getResortDocument can also reset resort caches if the resort has changed.
     */
    fun getResortData(context: Context) {
        SnowReportMenuItem.hasExpired = true
        getResortDocument(context).get()
    }

    /**
     * The cached value is returned only when it is non-empty and still belongs to the current
     * resort. Otherwise the value comes from resortSnapshot, reading the document first if needed.
     */
    fun getResortForecast(context: Context, callback: (String) -> Unit) {
        if (weatherJson.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) {
            callback(weatherJson)
            return
        }

        // This must run before the resortSnapshot null check below, because a resort switch inside
        // getResortDocument nulls the snapshot. That forces a fresh read instead of extracting
        // from the previous resort's document.
        val resortDocument = getResortDocument(context)
        if (resortSnapshot == null) {
            readData(resortDocument, {
                resortSnapshot = it
                extractWeather (context, callback)
            }, {
                // A read failure reaches the caller as an empty string, the same value an absent
                // field produces.
                callback("")
            })
        } else {
            extractWeather (context, callback)
        }
    }

    /**
     * Converts the weather field to JSON and stamps the weather update time only when there is
     * data. For example, a missing field gives get() null, toJson(null) with serializeNulls gives
     * "null", and the stored value becomes "" with no timestamp.
     */
    private fun extractWeather(context: Context, callback: (String) -> Unit) {
        val field = resortSnapshot?.get(FIELD_WEATHER)
        val forecast = GsonBuilder().serializeNulls().create().toJson(field)
        weatherJson = if (forecast.equals("null", ignoreCase = true)) "" else forecast
        if (weatherJson.isNotEmpty()) Globalvariables.setWeatherDateUpdated(DateAndTimeHelper.getFormattedDate(Date(), 4, context))
        callback(weatherJson)
    }

    fun getSingleDataWidget(context: Context, callback: (String) -> Unit) {
        if (singleDataWidgetJson.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) {
            callback(singleDataWidgetJson)
            return
        }

        val resortDocument = getResortDocument(context)
        if (resortSnapshot == null) {
            readData(resortDocument, {
                resortSnapshot = it
                extractSingleDataWidget(callback)
            }, {
                callback("")
            })
        } else {
            extractSingleDataWidget (callback)
        }
    }

    /**
     * Relies on its callers having set resortSnapshot first, because the snapshot is dereferenced
     * with !!.
     */
    private fun extractSingleDataWidget(callback: (String) -> Unit) {
        val field = resortSnapshot!!.get(FIELD_SINGLE_DATA_WIDGET)
        val widgetData = GsonBuilder().serializeNulls().create().toJson(field)
        singleDataWidgetJson = if (widgetData.equals("null", ignoreCase = true)) "" else widgetData
        callback(singleDataWidgetJson)
    }

    /**
     * Follows the same cache, resort-switch and read path as getResortForecast, but for the
     * conditions field.
     */
    fun getSnowReport(context: Context, callback: (String) -> Unit) {
        if (snowReportJson.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) {
            callback(snowReportJson)
            return
        }

        val resortDocument = getResortDocument(context)
        if (resortSnapshot == null) {
            readData(resortDocument, {
                resortSnapshot = it
                extractSnowReport(context, callback)
            }, {
                callback("")
            })
        } else {
            extractSnowReport(context, callback)
        }
    }

    /**
     * setConditionsUpdated runs after snowReportJson is assigned because it parses that field
     * rather than the snapshot.
     */
    private fun extractSnowReport(context: Context, callback: (String) -> Unit) {
        val field = resortSnapshot!!.get(FIELD_SNOW_REPORT)
        val snowReport = GsonBuilder().serializeNulls().create().toJson(field)
        snowReportJson = if (snowReport.equals("null", ignoreCase = true)) "" else snowReport
        setConditionsUpdated(context)
        callback(snowReportJson)
    }

    /** Marks the loaded snow report's seasons (its reports' timeofyear) as updated now. */
    private fun setConditionsUpdated(context: Context) {
        if (snowReportJson.isEmpty()) return
        val now = DateAndTimeHelper.getFormattedDate(Date(), 4, context)
        // The season set is built from each report's timeofyear. For example, reports with
        // "winter" and "summer" update both timestamps, while null reports give an empty list and
        // update neither.
        val seasons = Gson().fromJson(snowReportJson, SnowReportJsonModel::class.java).reports?.map { it.timeofyear }.orEmpty()
        if ("winter" in seasons) Globalvariables.setSnowConditionsUpdated(now)
        if ("summer" in seasons) Globalvariables.setSummerConditionsUpdated(now)
    }

    //region SUSPENDING READS
    //Suspending variants that await the resort document instead of using callbacks
    suspend fun getSnowReportSync(context: Context) : String {
        // This check needs both a non-empty cache and a matching resort id. An empty cache always
        // falls through to the snapshot.
        if (snowReportJson.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) return snowReportJson
        return try {
            // Unlike the callback readers, this also refetches when resortId differs. The await
            // uses Firestore's default source rather than the cache-then-server order of readData.
            if (resortSnapshot == null || resortId != Globalvariables.getIdResort(context)) {
                resortSnapshot = getResortDocument(context).get().await()
            }

            val field = resortSnapshot!!.get(FIELD_SNOW_REPORT)
            // A missing field returns "" and leaves both snowReportJson and the season timestamps
            // untouched.
            if (field != null) {
                val snowReport = GsonBuilder().serializeNulls().create().toJson(field)
                snowReportJson = if (snowReport.equals("null", ignoreCase = true)) "" else snowReport
                setConditionsUpdated(context)

                snowReportJson
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the same pattern as getSnowReportSync for the webcams field, except that a missing
     * field also overwrites webcamsJson with "".
     */
    suspend fun getWebcamsSync(context: Context) : String {
        if (webcamsJson.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) return webcamsJson
        return try {
            if (resortSnapshot == null || resortId != Globalvariables.getIdResort(context)) {
                resortSnapshot = getResortDocument(context).get().await()
            }

            val field = resortSnapshot!!.get(FIELD_WEBCAMS)
            val webcams = GsonBuilder().serializeNulls().create().toJson(field)
            webcamsJson = if (webcams.equals("null", ignoreCase = true)) "" else webcams

            webcamsJson
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the same pattern for the static maps field. Any exception during the read or the
     * conversion yields "".
     */
    suspend fun getStaticMapSync(context: Context) : String {
        if (staticMapJson.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) return staticMapJson
        return try {
            if (resortSnapshot == null || resortId != Globalvariables.getIdResort(context)) {
                resortSnapshot = getResortDocument(context).get().await()
            }

            val field = resortSnapshot!!.get(FIELD_STATIC_MAPS)
                staticMapJson = GsonBuilder().serializeNulls().create().toJson(field)
            staticMapJson = if (staticMapJson.equals("null", ignoreCase = true)) "" else staticMapJson

            staticMapJson
        } catch (e: Exception) {
            ""
        }
    }

    suspend fun getTouristicObjectsSync(context: Context) : Map<String, String> {
        // Results are merged into the existing map by document id, which is cleared when the resort
        // changes. On failure, whatever was already collected is returned rather than an error.
        if (touristicObjects.isNotEmpty() && resortId == Globalvariables.getIdResort(context)) return touristicObjects
        try {
            // A resort switch rebuilds the collection reference. getTouristicObjectsCollection
            // then runs resetResortVariables, which empties touristicObjects before it is
            // repopulated below.
            if (touristicObjectCollection == null || resortId != Globalvariables.getIdResort(context))
                touristicObjectCollection = getTouristicObjectsCollection(context)
            val querySnapshot = touristicObjectCollection!!.get().await()
            for (doc in querySnapshot) {
                // doc.data is the document's field map, so each entry stores that document's whole
                // field set as one JSON object string.
                var data = GsonBuilder().serializeNulls().create().toJson(doc.data)
                data = if (data.equals("null", ignoreCase = true)) "" else data
                touristicObjects[doc.id] = data
            }
        } catch (e: Exception) {
            return touristicObjects
        }

        return touristicObjects
    }
    //endregion

    //region PROFILE
    suspend fun getProfileLayout(context: Context, callback: (String) -> Unit)  {
        // This cache is not checked against the resort and is not cleared by resetResortVariables.
        // Once set, it is returned for every resort.
        if (profileLayoutJson.isNotEmpty()) {
            callback(profileLayoutJson)
            return
        }

        // May suspend on a query of the versions collection the first time it runs; a null result
        // means no matching version exists or the query failed.
        val versionsDocument: DocumentReference? = getVersionsDocument()
        if (versionsDocument != null) {
            if (versionsSnapshot == null) {
                readData(versionsDocument, {
                    versionsSnapshot = it
                    extractProfileLayout(callback)
                }, {
                    callback("")
                })
            } else {
                extractProfileLayout(callback)
            }
        } else {
            callback("")
        }
    }

    /**
     * Dereferences versionsSnapshot with !!, so it is only called after a successful read or when
     * the snapshot is already set.
     */
    private fun extractProfileLayout(callback: (String) -> Unit) {
        val field = versionsSnapshot!!.get(FIELD_PROFILE_LAYOUT)
        val profile = GsonBuilder().serializeNulls().create().toJson(field)
        profileLayoutJson = if (profile.equals("null", ignoreCase = true)) "" else profile
        callback(profileLayoutJson)
    }

    /**
     * Uses the same flow as getProfileLayout but checks the snapshot before resolving the versions
     * document, so a loaded snapshot avoids the versions query.
     */
    suspend fun getProfileItemsLayout(context: Context, callback: (String) -> Unit)  {
        if (profileItemsJson.isNotEmpty()) {
            callback(profileItemsJson)
            return
        }

        if (versionsSnapshot != null) {
            extractProfileItems(context, callback)
        } else {
            val versionsDocument: DocumentReference? = getVersionsDocument()
            if (versionsDocument != null) {
                readData(versionsDocument, {
                    versionsSnapshot = it
                    extractProfileItems(context, callback)
                }, {
                    callback("")
                })
            } else {
                callback("")
            }
        }
    }

    private fun extractProfileItems(context: Context, callback: (String) -> Unit) {
        // The field key is the current season mode, defaulting to "winter", which is the same key
        // convertToResortEntity parses.
        val field = versionsSnapshot!!.get(CorePreferences.getSeasonMode(context, "winter"))
        val profile = GsonBuilder().serializeNulls().create().toJson(field)
        profileItemsJson = if (profile.equals("null", ignoreCase = true)) "" else profile
        callback(profileItemsJson)
    }
    //endregion

    //region CONFIGURATOR
    fun getHomeConfiguration(context: Context) {
        // The layouts are cleared first, so getHomeLayout and getSelectorLayout fall back to
        // converting on demand until the download finishes. The download result is ignored here.
        resetHomeConfiguration(context)
        downloadConfigurator(context) { success -> }
    }

    private fun resetHomeConfiguration(context: Context) {
        homeLayout = null
        selectorLayout = null
        resetResortVariables(context)
    }

    /**
     * Without a stored layout, the value is rebuilt from versionsSnapshot on every call and not
     * kept. With no snapshot, an empty HomeLayout is returned.
     */
    fun getHomeLayout(context: Context): HomeLayout {
        return homeLayout ?: convertToHomeLayout(context, FIELD_HOME_LAYOUT)
    }

    fun getSelectorLayout(context: Context): HomeLayout {
        return selectorLayout ?: convertToHomeLayout(context, FIELD_SELECTOR_LAYOUT)
    }

    /**
     * Bridges the callback-based readData into a suspend call by running it in a new IO scope and
     * resuming once. Since convertToHomeLayout never returns null, the result is true whenever
     * setConfiguratorValues ran. It is false only when no versions document was found or the read
     * failed.
     */
    internal suspend fun downloadConfiguratorTask(context: Context) = suspendCancellableCoroutine<Boolean> { continuation ->
        CoroutineScope(Dispatchers.IO).launch {
            val versionsDocument: DocumentReference? = getVersionsDocument()
            if (versionsDocument != null) {
                if (versionsSnapshot == null) {
                    readData(versionsDocument, {
                        versionsSnapshot = it
                        setConfiguratorValues(context)
                        continuation.resume(homeLayout != null) {}
                    }, {
                        continuation.resume(false) {}
                    })
                } else {
                    setConfiguratorValues(context)
                    continuation.resume(homeLayout != null) {}
                }
            } else {
                continuation.resume(false) {}
            }
            continuation.invokeOnCancellation {}
        }
    }

    /**
     * Order matters here. resortEntityJson must be set before setTabs, setStyles and setSelector,
     * which read it, and every step assumes versionsSnapshot is non-null.
     */
    internal fun setConfiguratorValues(context: Context) {
        homeLayout = convertToHomeLayout(context, FIELD_HOME_LAYOUT)
        selectorLayout = convertToHomeLayout(context, FIELD_SELECTOR_LAYOUT)
        resortEntityJson = convertToResortEntity(context)

        setTabs()
        setResources(context)
        setStyles(context)
        setSelector(context)
    }

    /**
     * correctJsonValue rewrites the JSON before Gson parses it. Any missing field, "null" value or
     * null parse result falls through to a default HomeLayout.
     */
    private fun convertToHomeLayout(context: Context, fieldName: String):  HomeLayout {
        versionsSnapshot?.let {
            val field = it.get(fieldName)
            val layout = GsonBuilder().serializeNulls().create().toJson(field)
            val validLayout = if (layout.equals("null", ignoreCase = true)) "" else layout
            if (validLayout.isNotEmpty()) {
                val homeLayoutJson = Gson().fromJson(validLayout.correctJsonValue(), HomeLayoutJson::class.java)
                homeLayoutJson?.let { return HomeLayoutMapper(context).toModel(it) }
            }
        }
        return HomeLayout()
    }

    /**
     * Cache first, then server. A Firestore CACHE get fails when the document is not cached
     * locally, so a first run goes to the server, while any cached copy, however old, is used as
     * is.
     */
    private fun readData(documentReference: DocumentReference, onSuccessListener: (DocumentSnapshot) -> Unit, onFailureListener: (Exception) -> Unit) {
        tryReadingFromSource(Source.CACHE, documentReference, onSuccessListener) {
            tryReadingFromSource(Source.SERVER, documentReference, onSuccessListener, onFailureListener)
        }
    }

    /**
     * Returns null instead of throwing when the current season's entry is missing, and callers
     * guard each use with a null check.
     */
    private fun convertToResortEntity(context: Context) : ResortEntityJson? {
        val field = versionsSnapshot!!.get(CorePreferences.getSeasonMode(context, "winter"))
        val json = GsonBuilder().serializeNulls().create().toJson(field)
        val validJson = if (json.equals("null", ignoreCase = true)) "" else json
        if (validJson.isNotEmpty())
            return Gson().fromJson(validJson, ResortEntityJson::class.java)
        return null
    }

    /**
     * Keeps the previous tabs when the new entity has none, so tabs are never reset to null here.
     */
    private fun setTabs() {
        if (resortEntityJson?.tabs != null)
            tabs = resortEntityJson!!.tabs
    }

    /**
     * The resources are stored and the download starts only when the resources field parses.
     * Otherwise the previous resources stay in place.
     */
    private fun setResources(context: Context) {
        getResourcesJson()?.let {
            this.resources = it
            downloadResources(context)
        }
    }

    private fun getResourcesJson() : ResourcesJson? {
        val field = versionsSnapshot!!.get(FIELD_RESOURCES)
        val resourcesFirestore = GsonBuilder().serializeNulls().create().toJson(field)
        val validResources = if (resourcesFirestore.equals("null", ignoreCase = true)) "" else resourcesFirestore
        return if (validResources.isNotEmpty())
            Gson().fromJson(validResources.correctResourcesJsonValue(), ResourcesJson::class.java)
        else null
    }

    private fun downloadResources(context: Context) {
        DynamicResources(context).download()
    }

    /**
     * Colors and fonts are both taken from the same styles object, and neither is touched when
     * styles is null.
     */
    private fun setStyles(context: Context) {
        if (resortEntityJson?.styles != null) {
            val colors = AppColors.getInstance(context)
            colors.setColors(resortEntityJson!!.styles)
            val fonts = AppFonts.getInstance(context)
            fonts.setFonts(resortEntityJson!!.styles)
        }
    }

    /**
     * Requires resortEntityJson, which setConfiguratorValues sets, and remaps the homes on every
     * call instead of returning homeItems.
     */
    fun getHomeItems(context: Context) : List<MenuEntity> {
        val mapper = MenuEntityMapper(context)
        homeItems = mapper.toModel(resortEntityJson!!.homes)
        return homeItems!!
    }

    /**
     * Like setTabs, this keeps the previous selector when the entity has none.
     */
    private fun setSelector(context: Context) {
        if (resortEntityJson?.selector != null) {
            val mapper = MenuEntityMapper(context)
            selector = mapper.toMenuEntityList(resortEntityJson!!.selector)
        }
    }
    //endregion

    //region AUXILIARS
    private fun tryReadingFromSource(
        source: Source, documentReference: DocumentReference,
        onSuccessListener: (DocumentSnapshot) -> Unit, onFailureListener: (Exception) -> Unit) {

        // Exactly one of the two listeners runs per get. In readData, a cache failure invokes the
        // server attempt through this failure path.
        documentReference
            .get(source)
            .addOnSuccessListener { onSuccessListener(it) }
            .addOnFailureListener{ onFailureListener(it) }
    }

    /**
     * Reuses the reference while the resort is unchanged. Otherwise it prefers the selected
     * resort's id, clears the resort caches and points at resorts/{id}; for example, a selected
     * resort with id 12 gives resorts/12.
     */
    private fun getResortDocument(context: Context): DocumentReference {
        if (resortDocument != null && resortId == Globalvariables.getIdResort(context))
            return resortDocument!!

        val db = getDatabase()
        resortId = Globalvariables.getSelectedResort()?.id ?: Globalvariables.getIdResort(context)
        // Resetting before rebinding ensures no snapshot or JSON from the previous resort survives
        // under the new resortId.
        resetResortVariables(context)
        resortDocument = db.collection(COLLECTION_RESORTS).document(resortId.toString())

        return resortDocument!!
    }

    /**
     * This also rebinds resortDocument, so a later getResortDocument for the same resort reuses it
     * without another reset.
     */
    private fun getTouristicObjectsCollection(context: Context): CollectionReference {
        if (touristicObjectCollection != null && resortId == Globalvariables.getIdResort(context))
            return touristicObjectCollection!!

        val db = getDatabase()
        resortId = Globalvariables.getSelectedResort()?.id ?: Globalvariables.getIdResort(context)
        resetResortVariables(context)
        resortDocument = db.collection(COLLECTION_RESORTS).document(resortId.toString())
        touristicObjectCollection = resortDocument!!.collection(COLLECTION_TOURISTIC_OBJECTS)

        return touristicObjectCollection!!
    }

    /**
     * Picks the highest version document id that is not above the app version, comparing ids as
     * strings in document-id order. For example, with versionName "250" and ids "240", "250" and
     * "260", the query returns "240" and "250", and "250" is chosen.
     */
    private suspend fun getVersionsDocument(): DocumentReference? {
        return try {
            if (versionsDocument != null) return versionsDocument
            val versionName = Globalvariables.getAppVersion().toString()
            val db = getDatabase()
            val collectionReference = db.collection(COLLECTION_VERSIONS)
            val query = collectionReference.whereLessThanOrEqualTo(FieldPath.documentId(), versionName).orderBy(FieldPath.documentId())

            val versions = query.get().await()
            if (versions.documents.isNotEmpty()) {
                val version = versions.documents[versions.documents.size-1].id
                versionsDocument = collectionReference.document(version)
                versionsDocument
            } else {
                null
            }
        } catch (e: Exception) {
            // A failure is logged and returned as null without caching, so the next call queries
            // again.
            HyperLog.e("Firestore getVersionsDocument:", e.message)
            null
        }
    }
    //endregion

    //region DOWNLOAD AND INSTANCE
    fun downloadConfigurator(context: Context, callback: (Boolean) -> Unit) {
        // The async block is awaited at once, so this runs sequentially on IO. The callback is
        // then delivered on the main thread.
        CoroutineScope(Dispatchers.IO).launch {

            val layoutsDeferred = async {
                downloadConfiguratorTask(context)
            }

            layoutsDeferred.await()

            withContext(Dispatchers.Main) {
                callback(homeLayout != null)
            }
        }
    }

    /**
     * This clears only resort-scoped caches. The versions snapshot, layouts and tabs are kept.
     */
    private fun resetResortVariables(context: Context) {
        resortSnapshot = null
        staticMapJson = ""
        snowReportJson = ""
        webcamsJson = ""
        singleDataWidgetJson = ""
        weatherJson = ""
        // Nulling the collection makes the next touristic-object read rebuild it, and the map is
        // cleared in place because it is the same object getTouristicObjectsSync returns.
        touristicObjectCollection = null
        touristicObjects.clear()
    }

    companion object {
        /**
         * These constants name Firestore collections and the field keys read from the resort and
         * versions documents.
         */
        private const val COLLECTION_RESORTS = "resorts"
        private const val COLLECTION_VERSIONS = "versions"
        private const val COLLECTION_TOURISTIC_OBJECTS = "touristic_objects"
        private const val FIELD_HOME_LAYOUT = "home_layout"
        private const val FIELD_PROFILE_LAYOUT = "profile_layout"
        private const val FIELD_SELECTOR_LAYOUT = "selector_layout"
        private const val FIELD_SNOW_REPORT = "conditions"
        private const val FIELD_STATIC_MAPS = "static_maps"
        private const val FIELD_WEBCAMS = "webcams"
        private const val FIELD_RESOURCES = "resources"
        private const val FIELD_WEATHER = "weather"
        private const val FIELD_SINGLE_DATA_WIDGET = "single_data_widget"


        /**
         * Volatile together with the second check inside synchronized ensures that only one
         * instance is created when several threads call getInstance.
         */
        @Volatile private var INSTANCE: FirestoreDb? = null

        fun getInstance() =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: FirestoreDb().also { INSTANCE = it }
            }

        /**
         * If no instance exists yet, getInstance creates one only to reset it; its database is
         * null, so nothing is terminated. INSTANCE is cleared right away, without waiting for
         * terminate to complete.
         */
        fun resetInstance() {
            val firestore = getInstance()
            // The Firestore instance is terminated and its persistence cleared before the reference
            // is dropped, so the next getInstance starts without cached documents.
            firestore.database?.let { db ->
                db.terminate().addOnCompleteListener { db.clearPersistence() }
            }
            INSTANCE = null
        }
    }
    //endregion
}
