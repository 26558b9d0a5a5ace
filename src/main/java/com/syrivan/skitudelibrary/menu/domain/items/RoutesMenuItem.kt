/*
 * Opens the route list for a menu entry only after the resort GeoJSON download reports completion,
 * passing type filters read from the entry's config JSON and its localized title.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.geojson.DownloadGeoJson
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.syrivan.skitudelibrary.route.RoutesList
import org.json.JSONObject

open class RoutesMenuItem(menuEntity: MenuEntity, context: Context, activity: AppCompatActivity?) :
    BaseMenuItem(menuEntity, context, activity) {

    private var excludedTypes: String = ""
    /**
     * Both filters keep these defaults when the config JSON lacks the matching key or cannot be
     * parsed, because getFilters swallows every exception.
     */
    private var types: String = "allTypes"

    override fun open() {

        // The filters are parsed inside the callback, just before the list opens, and each present
        // key is copied as its string form.
        val onComplete = {
            getFilters()
            RoutesList.open(context!!, types, excludedTypes, menuEntity.getTitleFromLocale(Utils.getLang(context)))
        }
        DownloadGeoJson.downloadResortGeojson(context!!, onComplete)
    }

    private fun getFilters() {
        try {
            val jsonObject: JSONObject = JSONObject(menuEntity.configJson)
            if (jsonObject.has("excluded_types"))
                this.excludedTypes = jsonObject.get("excluded_types").toString()
            if (jsonObject.has("types"))
                this.types = jsonObject.get("types").toString()
        } catch (e: Exception) {
        }
    }
}
