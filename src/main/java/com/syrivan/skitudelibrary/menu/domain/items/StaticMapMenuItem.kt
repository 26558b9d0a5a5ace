/*
 * Shows a static map entry when the Firestore static map list holds an item whose key equals the
 * "key" field of this entry's config JSON and which has both a url and a filename. The first such
 * item makes the entry visible and stores its url. open repeats the whole lookup before launching
 * the online map screen, so url is read only after canBeShown has filled it.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.json.staticmap.StaticMapJsonModel
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.gallery.StaticMapOnline
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

open class StaticMapMenuItem(
    menuEntity: MenuEntity,
    context: Context,
    activity: AppCompatActivity?
) : BaseMenuItem(menuEntity, context, activity) {
    private var url : String = ""
    override fun open() {
        // This check reads Firestore again and sets url, and nothing opens when no usable map
        // matches.
        if(this.canBeShown()) {
            StaticMapOnline.open(context!!, menuEntity.getTitleFromLocale(Utils.getLang(context)), this.url)
        }
    }

    override fun canBeShown(): Boolean {

        if(this.menuEntity.configJson == null) return false

        // A missing "key" field or an unparsable config hides the item.
        val key = try { JSONObject(this.menuEntity.configJson!!).get("key").toString() } catch (e: Exception) { return false }
        var canBeShown = false

        val jsonArrayFromDb: String = runBlocking {
            FirestoreDb.getInstance().getStaticMapSync(context!!)
        }
        try {
            val jsonArray = JSONArray(jsonArrayFromDb)
            for (i in 0 until jsonArray.length()){
                // Only a match that passes mapCanBeShown ends the loop. A matching item without a
                // url or filename lets the search go on.
                if(canBeShown) break
                val item = jsonArray.get(i).toString()
                val staticMapItem = getStaticMap(item)
                if(staticMapItem != null && staticMapItem.key == key){
                    canBeShown = this.mapCanBeShown(item, staticMapItem)
                    // mapCanBeShown has already required a non-empty url at this point.
                    if(canBeShown) this.url = staticMapItem.url!!
                }
            }
        }catch (e: Exception) {
            // An unparsable array from Firestore hides the item.
            canBeShown = false
        }

        return canBeShown
    }

    private fun getStaticMap(typeMapJson: String): StaticMapJsonModel? = Gson().fromJson(typeMapJson, StaticMapJsonModel::class.java)

    private fun mapCanBeShown(typeMapJson: String, staticMap: StaticMapJsonModel): Boolean {
        return typeMapJson.isNotEmpty()
                && !staticMap.url.isNullOrEmpty()
                && !staticMap.filename.isNullOrEmpty()
    }
}
