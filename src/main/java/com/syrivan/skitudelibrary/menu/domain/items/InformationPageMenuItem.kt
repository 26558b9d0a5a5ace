/*
 * Shows a menu entry that opens an information page named by a key in its config, but only when a
 * local database holds that page. Both methods read the key the same way: the "value" field first,
 * falling back to "page_key".
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.ui.xml.informationpage.InformationPageActivity
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem

import org.json.JSONException
import org.json.JSONObject

class InformationPageMenuItem constructor(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {

    override fun open() {
        // If neither field is present, the fallback get throws a JSONException out of this method.
        val pageKey = try {
            JSONObject(menuEntity.configJson).get("value").toString()
        } catch (exception: Exception) {
            JSONObject(menuEntity.configJson).get("page_key").toString()
        }

        InformationPageActivity.open(context!!, pageKey, menuEntity.screenName, menuEntity.getTitleFromLocale(Utils.getLang(context)))
    }

    @Throws(JSONException::class)
    override fun canBeShown(): Boolean {
        val pageKey = try {
            JSONObject(menuEntity.configJson).get("value").toString()
        } catch (exception: Exception) {
            JSONObject(menuEntity.configJson).get("page_key").toString()
        }

        context?.let {
            // The language-specific app-data page is checked first. Only when it is absent is the
            // real-time data looked up by key alone.
            var result = DBManagerAppData.getPageInfo(context!!,
                Utils.getLang(context!!), pageKey) != null

            if (!result) result = DBManagerRtData.getPageInfo(context!!, pageKey) != null
            return result

        }

        // Without a context no lookup can run, so the page counts as missing.
        return false
    }
}
