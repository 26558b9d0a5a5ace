package com.syrivan.skitudelibrary.databaseroom.rtdata

import android.content.Context
import com.syrivan.core.domain.model.resort.Resort
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.DBManager
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Metadata
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Pages
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopes
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortSlopesMetadata
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortsTakeMeThere
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_ResortsTakeMeThereLangs
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_SlopePlans
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_TouristicObjects
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_Webcams
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_WidgetResortConditions

class DBManagerRtData : DBManager() {

    companion object {

        private fun dbRtData(context: Context): DBRtData = DBRtData.get(context)

        /** Replaces the whole Room copy of the resort with the rows read from its RTDATA file. */
        @JvmStatic
        fun clearAndSaveAll(
            context: Context,
            metadata: List<RtData_Metadata>,
            resortSlopesMetadata: List<RtData_ResortSlopesMetadata>,
            webcams: List<RtData_Webcams>,
            resortSlopes: List<RtData_ResortSlopes>,
            slopePlans: List<RtData_SlopePlans>,
            resortsTakeMeThere: List<RtData_ResortsTakeMeThere>,
            resortsTakeMeThereLangs: List<RtData_ResortsTakeMeThereLangs>,
            pages: List<RtData_Pages>,
            widgetResortConditions: List<RtData_WidgetResortConditions>,
            touristicObjects: List<RtData_TouristicObjects>
        ) {
            val db = dbRtData(context)
            db.clearAllTables()
            val dao = db.resortDao()
            dao.insertMetadata(metadata)
            dao.insertResortSlopesMetadata(resortSlopesMetadata)
            dao.insertWebcams(webcams)
            dao.insertResortSlopes(resortSlopes)
            dao.insertSlopePlans(slopePlans)
            dao.insertResortsTakeMeThere(resortsTakeMeThere)
            dao.insertResortsTakeMeThereLangs(resortsTakeMeThereLangs)
            dao.insertPages(pages)
            dao.insertWidgetResortConditions(widgetResortConditions)
            db.touristicObjectsDao().insert(touristicObjects)
        }

        /** The resort's Metadata rows as key to value. */
        @JvmStatic
        fun getResortMetadata(context: Context): HashMap<String, String?> {
            val metadata = HashMap<String, String?>()
            dbRtData(context).resortDao().getMetadata().forEach { metadata[it.key] = it.value }
            return metadata
        }

        /**
         * Metadata and slopes metadata of resort [idResort], or an empty map when the Room copy holds
         * another resort's data (Metadata "id_resort").
         */
        @JvmStatic
        fun getFullResortDataById(context: Context, idResort: Int): HashMap<String, String?> {
            val data = getResortMetadata(context)
            if (data["id_resort"] != idResort.toString()) return HashMap()
            dbRtData(context).resortDao().getResortSlopesMetadata().forEach { data[it.key] = it.value }
            return data
        }
    
        // menu items: information pages and the installations screens' reports and tabs
        /**
         * The description of the resort's page [key] in the app's language (else in another one), or
         * null when the resort DB has none.
         */
        @JvmStatic
        fun getPageInfo(context: Context, key: String?): String? =
            dbRtData(context).resortDao().getPage(key, Utils.getLang(context))?.descripcio

        /** The kinds of installation the resort reports on (lift, slope, ...), on the UI thread. */
        @JvmStatic
        fun getInstalationsReports(context: Context, callback: (ArrayList<String>) -> Unit) {
            thread {
                val reports = ArrayList(dbRtData(context).resortDao().getSlopeTypes())
                ui { callback(reports) }
            }
        }

        /** One tab per kind of installation: the filter's kind alone, or every kind without a filter. */
        @JvmStatic
        fun getInstalationsTabs(context: Context, filter: String): ArrayList<String>? {
            val types = dbRtData(context).resortDao().getSlopeTypes()
            return ArrayList(if (filter.isEmpty()) types else types.filter { it == filter })
        }

        /** The installations of the given kinds, by name; of every kind when [types] is empty. */
        @JvmStatic
        fun getInstallations(context: Context, types: List<String>): List<RtData_ResortSlopes> =
            dbRtData(context).resortDao().getSlopesOfTypes(types.ifEmpty { dbRtData(context).resortDao().getSlopeTypes() })
    
        // home menu: the resort widget's slides and the resort's items (its metadata keys)
        /** The resort widget's slides, in their order. */
        @JvmStatic
        fun getWidgets(context: Context): ArrayList<RtData_WidgetResortConditions> =
            ArrayList(dbRtData(context).resortDao().getWidgets())

        /** The keys of what the resort has (its Metadata), the flags the menu items are shown by. */
        @JvmStatic
        fun getResortItemsArray(context: Context): ArrayList<String> = ArrayList(getResortMetadata(context).keys)

        // resort profile: the resort the Room copy holds, as the profile shows it, and one
        // Metadata row
        /** The selected resort: the one whose RTDATA the Room copy holds; null when it holds none. */
        @JvmStatic
        fun getFullSelectedResortData(context: Context): Resort? = resortOf(getResortMetadata(context))

        /** Resort [idResort] (the app's resort when null), or null when the Room copy holds another. */
        @JvmStatic
        fun getFullResortDataById(context: Context, idResort: Int?): Resort? =
            resortOf(getFullResortDataById(context, idResort ?: Globalvariables.getIdResort(context)))

        private fun resortOf(metadata: HashMap<String, String?>): Resort? =
            if (metadata.isEmpty()) null
            else Resort(id = metadata["id_resort"]?.toIntOrNull() ?: 0, name = metadata["name"], leader = metadata["leader"] ?: "")

        /** The Metadata row [key], or null when the resort DB has none. */
        @JvmStatic
        fun getMetadata(context: Context, key: String): RtData_Metadata? =
            dbRtData(context).resortDao().getMetadata().firstOrNull { it.key == key }
    }
}
