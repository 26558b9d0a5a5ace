/*
 * Switches the app to the resort whose identifier is in this menu entry's config. open loads the
 * resort data and sets it as the actual and selected resort in Globalvariables. It then starts the
 * resort GeoJSON download, unzips the real-time database and, once that reports back, tells
 * MainActivity that the resort was selected.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.MainActivity
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.database.DataBaseHelperSkitudeRTDATA
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.geojson.DownloadGeoJson
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

import org.json.JSONObject

class ResortMenuItem constructor(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {

    override fun open() {
        val identifiers = if (!menuEntity.configJson.isNullOrEmpty())
            // identifiers may be a number or a numeric string; for example, "42" becomes 42. An
            // empty config uses 0, while a missing key or non-numeric text throws.
            JSONObject(menuEntity.configJson!!)["identifiers"].toString().toInt()
        else 0

        var resort = DBManagerAppData
            .getResortDataAndResetResortGlobals(activity!!, identifiers,Globalvariables.getmLastLocation())
        val  selectedResort = DBManagerAppData.getResortById(context!!, identifiers)
        Globalvariables.setActualResort(resort,true)
        Globalvariables.setSelectedResort(selectedResort)
        DownloadGeoJson.downloadResortGeojson(context)
        // The completion callback casts the host activity, so this item must be attached to a
        // MainActivity.
        DataBaseHelperSkitudeRTDATA.getInstance(context,true).unzipDB(
            context
        ) { _, _ ->
            (activity as MainActivity).onOwnResortSelected()
        }
    }

    private fun showNoInternetConnectionMessage() {
        activity!!.runOnUiThread {
            Toast.makeText(activity, R.string.ERR_NO_INTERNET, Toast.LENGTH_LONG).show()
        }
    }
}
