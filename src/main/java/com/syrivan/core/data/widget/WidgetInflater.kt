/*
 * Builds the ordered list of resort-condition widgets. Stored RtData widgets other than
 * snow_report become Widget objects, and a snow report widget read from Firestore is added when it
 * is valid. The result is sorted by the identifier list in the menu entry whose section is
 * widget_resort_state. inflate runs these steps in order and blocks the calling thread until the
 * Firestore read ends; widgets whose dataType is missing from that list are left out.
 */
package com.syrivan.core.data.widget

import android.content.Context
import com.syrivan.core.data.snowreport.mappers.SnowReportMapper
import com.syrivan.core.domain.json.snowreport.SnowReportJsonModel
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.widget.Widget
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.databaseroom.rtdata.objects.RtData_WidgetResortConditions
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class WidgetInflater {

    @Throws(InterruptedException::class, JSONException::class)
    fun inflate(
        context: Context,
        menuList: ArrayList<MenuEntity>,
        widgetsList: List<RtData_WidgetResortConditions> = DBManagerRtData.getWidgets(context)
    ): List<Widget> {
        val inflatedWidgets = mutableListOf<Widget>()

        // 1. Recuperation of widget order.
        val widgetOrder = getWidgetsOrder(menuList)

        // 2. Widgets from the database (or as the caller completed them, e.g. with today's forecast)

        val widgetDtoList = widgetsList.filter { it.identifier != "snow_report" }

        // runBlocking lets the suspend Firestore read run from this non-suspend method, and the
        // caller's thread waits until it completes.
        return runBlocking {
            withContext(coroutineContext) {
                val legacy = migrateLegacyRtDataWidgetsToNewWidget(widgetDtoList)
                inflatedWidgets.addAll(legacy)

                // 4. Inflate possible new widgets
                val firestoreWidgets = runBlocking { getSnowReportWidget(context) }
                if (firestoreWidgets.isNotEmpty()) {
                    inflatedWidgets.addAll(firestoreWidgets)
                }

                // 5. Order widgets
                orderWidgets(inflatedWidgets, widgetOrder)
            }
        }
    }


    /**
     * Returns a list of identifiers to order widgets
     * This list should have the same identifiers as menuentities
     */
    @Throws(JSONException::class)
    private fun getWidgetsOrder(menuList: ArrayList<MenuEntity>): List<String> {
        // Only the first matching menu entry is used. With none, or with a null configJson, the
        // order is empty and inflate returns no widgets.
        val orderWidgetMenuResponse = menuList.filter { it.section == "widget_resort_state" }
        val order = mutableListOf<String>()

        if (orderWidgetMenuResponse.isNotEmpty()) {
            val configJson = orderWidgetMenuResponse[0].configJson
            if (configJson != null) {
                val dataJson = JSONObject(configJson)
                // get throws JSONException when the identifiers key is absent, and inflate passes
                // it on to its caller.
                val idOrderJson = dataJson.get("identifiers")
                val idOrderString = idOrderJson?.toString()

                if (!idOrderString.isNullOrEmpty()) {
                    // Example: "snow , lifts,webcams" gives [snow, lifts, webcams].
                    order.addAll(idOrderString.split(",").map { it.trim() })
                }
            }
        }

        return order
    }

    /**
     * Tranforms old RtDataWidget into new widget format
     */
    @Suppress("DEPRECATION")
    internal fun migrateLegacyRtDataWidgetsToNewWidget(rtDataWidgetList: List<RtData_WidgetResortConditions>): List<Widget> {
        val migratedList = mutableListOf<Widget>()
        // Each stored row maps one to one onto a Widget, with slide turned into a ViewType.
        rtDataWidgetList.forEach { element ->
            migratedList.add(
                Widget(
                    dataOrder = element.internal_order,
                    viewType = Widget.Companion.ViewType.fromValue(element.slide),
                    dataType = element.identifier,
                    data = element.json,
                    timeOfYear = element.timeofyear
                )
            )
        }
        return migratedList
    }

    /**
     * Orders the widgets following the identifiers of the widget order
     */
    internal fun orderWidgets(widgetList: List<Widget>, widgetOrder: List<String>): List<Widget> {
        val orderedList = mutableListOf<Widget>()
        // Example: order [a, b] and widgets [b1, a1, a2] give [a1, b1]. a2 is dropped because only
        // the first match per identifier is kept, and an identifier listed twice adds its widget
        // twice.
        widgetOrder.forEach { dataType ->

            var hasFound = false
            var i = 0
            while (!hasFound && i < widgetList.size) {
                hasFound = widgetList[i].dataType == dataType
                if (hasFound) {
                    orderedList.add(widgetList[i])
                }
                i++
            }
        }
        return orderedList
    }

    /**
     * Returns snow report widget depending on proper conditions
     */
    internal suspend fun getSnowReportWidget(context: Context): List<Widget> {
        val jsonString = FirestoreDb.getInstance().getSnowReportSync(context)
        // A resort with no snow-report document has no widget.
        if (jsonString.isEmpty()) return emptyList()
        val jsonModel = Gson().fromJson(jsonString, SnowReportJsonModel::class.java)
        val snowReportList = SnowReportMapper(context).toModel(jsonModel)

        val isValid = jsonString.isNotEmpty()
        // expiry is treated as seconds and scaled to milliseconds before the comparison, so an
        // expiry of 100 becomes 100000.
        val isNotExpired = jsonModel.expiry * 1000L > System.currentTimeMillis()
        // The season value comes from CorePreferences.getSeasonMode with "winter" passed in, and
        // at least one raw report must match it.
        val hasWinterContent = jsonModel.reports.any { it.timeofyear == CorePreferences.getSeasonMode(context, "winter") }

        return if (isValid && isNotExpired && hasWinterContent) {
            listOf(
                snowReportList.find {
                    it.timeOfYear == CorePreferences.getSeasonMode(context, "winter") &&
                        it.widgetData.data.isNotEmpty()
                }?.widgetData ?: return emptyList()
            )
        } else {
            emptyList()
        }
    }
}
