/*
 * Builds the routes list from a GeoJSON file on disk. onCreate reads the type filters from the
 * extras and loads resort_<id>.geojson from the app's files directory. It keeps the name of each
 * feature that passes both filters and shows the names in a plain ListView. open() writes the
 * extras that onCreate reads.
 */
package com.syrivan.skitudelibrary.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import org.json.JSONObject
import java.io.File

/**
 * The resort's routes of the given types ("allTypes" for all), less the excluded ones: the names of
 * the features of its downloaded GeoJSON (filesDir/geojson), under the title it is given; none
 * without the file.
 */
class RoutesList : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.routes_list)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
        // A missing types extra means all types. A given string is split on commas without
        // trimming, so "a, b" yields "a" and " b".
        val types = (intent.getStringExtra("types") ?: "allTypes").split(",")
        // With no excluded types the split gives [""], so features whose type is empty or missing
        // (optString returns "") are dropped.
        val excludedTypes = (intent.getStringExtra("excludedTypes") ?: "").split(",")
        val file = File(File(filesDir, "geojson"), "resort_${Globalvariables.getIdResort(this)}.geojson")
        val names = ArrayList<String>()
        if (file.exists()) {
            val features = JSONObject(file.readText()).getJSONArray("features")
            for (i in 0 until features.length()) {
                val properties = features.getJSONObject(i).optJSONObject("properties") ?: continue
                val type = properties.optString("type")
                // Example: with types "ski,hike" and excluded "hike", a ski feature is kept and a
                // hike feature is dropped, because exclusion wins.
                if (("allTypes" in types || type in types) && type !in excludedTypes) names.add(properties.optString("name"))
            }
        }
        findViewById<ListView>(R.id.routesList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, types: String, excludedTypes: String, title: String?) {
            val intent = Intent(context, RoutesList::class.java)
            intent.putExtra("types", types)
            intent.putExtra("excludedTypes", excludedTypes)
            intent.putExtra(TITLE_KEY, title)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
