/*
 * Shows the installations menu entry and, when tapped, routes to a queue view, a single-tab
 * installations list or a navigation screen. open fetches the installation report names, keeps
 * those that have a translated string, and offers a picker dialog when more than one remains. The
 * chosen filter, or an empty one, then goes to openInstallationsSection. That method reads a queue
 * flag and filter types from the config, and these decide the screen and its tabs.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.syrivan.skitudelibrary.installations.Instalations
import com.syrivan.skitudelibrary.installations.ResortInstallationsActivity
import com.syrivan.skitudelibrary.installations.ResortInstallationsQueueActivity
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.lokalise.sdk.LokaliseResources

import org.json.JSONArray
import org.json.JSONObject

class InstallationMenuItem constructor(menuEntity: MenuEntity,
                                            context: Context,
                                            activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {
    override fun open() {


        DBManagerRtData.getInstalationsReports(context!!) {

            // getAvailableReports also removes untranslated names from it, so a dialog index picks
            // the matching raw report name.
            val availableReports = getAvailableReports(it)
            if (availableReports.size > 1) {
                showNativeSubmenus(it,availableReports)
            } else {


                // With zero or one translatable report there is no picker, and the section opens
                // with an empty filter.
                openInstallationsSection("")
            }
        }
    }

    override fun canBeShown(): Boolean {
        // The item is visible unless the entity is MenuEntity.EMPTY and its flag key is not in
        // Flags.listFlags.
        return (menuEntity != MenuEntity.EMPTY) || (Flags.listFlags.contains(menuEntity.flagKey))
    }

    /**
     * Reports without a matching string resource are dropped rather than shown untranslated, from
     * [reports] too, so that both lists share their indexes.
     */
    private fun getAvailableReports(reports: ArrayList<String>): ArrayList<String> {
        val returnList = ArrayList<String>()
        // The loop runs over a copy because entries are removed from reports inside it.
        for (report in ArrayList(reports)) {
            val mLocalization: LokaliseResources = LokaliseResources(activity!!)
            try {
                returnList.add(mLocalization.getString(Utils.getStringIdByName(report, context)))
            } catch (e: Exception) {
                reports.remove(report)
            }
        }
        return returnList
    }

    private fun showNativeSubmenus(reports: ArrayList<String>, availableReports: ArrayList<String>) {
        val submenu = AlertDialog.Builder(activity!!)
            .setItems(availableReports.toTypedArray()) { _, which ->
                openInstallationsSection(reports[which])
            }
        submenu.create().show()
    }

    private fun openInstallationsSection(filter: String) {
        val showStatus = getShowQueueStatus()
        val filterType = getFilterType()
        // The title falls back from the localized menu title to the LAB_OPENING_STATE string, then
        // to an empty string.
        val title = menuEntity.getTitleFromLocale(Utils.getLang(context)).takeIf { !it.isNullOrEmpty() } ?: context?.getString(
            R.string.LAB_OPENING_STATE) ?: ""
        //Only queue status view
        if (showStatus) {
            // The queue view gets an empty filter but keeps the configured filter types.
            ResortInstallationsQueueActivity.open(context!!, title, "", filterType)
        } else {
            val tabs = createInstallationTabs(filter, filterType)

            /**
             * Native section
             */
            if (tabs.size == 1) {
                // A non-empty report filter is also used as the screen title, and the single tab
                // is passed along with it.
                ResortInstallationsActivity.open(context!!, filter.takeIf { f -> f.isNotEmpty() }
                    ?: title, filter,tabs[0])
            } else {
            /**
             * Navigation section
             */
                Instalations.open(context!!,title,filter, ArrayList())
            }
        }
    }

    private fun createInstallationTabs(filter: String, filterType: String): ArrayList<String> {
        // Create tabs from filter
        return if (filterType.isNotEmpty()) {
            createTabsFromFilter(filterType)
        } else {
            DBManagerRtData.getInstalationsTabs(context!!,filter)!!
        }
    }

    /**
     * Example: "lift,slope" gives [lift, slope] and "lift" gives [lift]. Parts are not trimmed, so
     * "lift, slope" keeps a leading space.
     */
    private fun createTabsFromFilter(filterType: String): ArrayList<String> {
        return if (filterType.contains(",")) {
            val result = ArrayList<String>()
            result.addAll(filterType.split(","))
            result
        } else {
            val result = ArrayList<String>()
            result.add(filterType)
            result
        }
    }

    private fun getShowQueueStatus(): Boolean {
        if (menuEntity.configJson.isNullOrEmpty()) return false
        try {
            val obj = JSONObject(menuEntity.configJson!!)
            // Returns true only when show equals the string queue. A missing key or invalid JSON
            // gives false.
            if (obj.has("show")) return (obj.get("show") == "queue")
        } catch (e:Exception) {}
        return false
    }


    /**
     * Accepts two shapes: an object with filter_types, or an array whose first element is an
     * object with key filter_types and a value. Anything else gives an empty string.
     */
    private fun getFilterType(): String {
        if (menuEntity.configJson.isNullOrEmpty()) return ""
        try {
            val obj = JSONObject(menuEntity.configJson!!)
            // A missing filter_types key throws here, so an object config without it falls into
            // the array attempt, fails there and is logged.
            return obj["filter_types"].toString()
        } catch (e1: Exception) {
            try {
                val objType = JSONArray(menuEntity.configJson!!)[0].toString()
                val objAux = JSONObject(objType)
                if (objAux.get("key") == "filter_types" && objAux.has("value")) {
                    return objAux.get("value").toString()
                }
            } catch (e2: Exception) {
                HyperLog.e("InstallationMenuItem", "Error getting filter type: ${e2.message}")
            }
        }
        return ""
    }
}
