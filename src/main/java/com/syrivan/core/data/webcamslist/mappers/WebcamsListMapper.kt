/*
 * Turns a JSON array string into WebcamItem objects. Each element is re-serialized to text and has
 * thumbnail_url renamed. Gson then parses it into a WebcamsJsonModel, whose fields are copied one
 * by one into a WebcamItem.
 */
package com.syrivan.core.data.webcamslist.mappers

import android.content.Context
import com.syrivan.core.domain.json.webcams.WebcamsJsonModel
import com.syrivan.skitudelibrary.hypertrack.hyperlog.HyperLog
import com.syrivan.skitudelibrary.webcams.model.WebcamItem
import com.google.gson.Gson
import org.json.JSONArray

class WebcamsListMapper(val context: Context) {

    fun toModel(jsonModel: String): ArrayList<WebcamItem> {
        val arrayList: ArrayList<WebcamItem> = arrayListOf()

        try {
            val jsonArray = JSONArray(jsonModel)
            for (i in 0 until jsonArray.length()) {
                val webcamJson = getWebcamJson(jsonArray[i].toString())
                webcamJson?.let { arrayList.add(jsonToWebcamItem(it)) }
            }
        } catch (e: Exception) {
            // Any parse failure stops the loop and is logged. Items added before the failure are
            // still returned, and input that is not an array gives an empty list.
            HyperLog.e("WebcamsListMapper", e.message)
        }

        return arrayList
    }

    private fun getWebcamJson(jsonModel: String) =
        Gson().fromJson(jsonModel.correctWebcamsListJson(), WebcamsJsonModel::class.java)

    private fun jsonToWebcamItem(model: WebcamsJsonModel) = WebcamItem(
        model.name,
        model.url,
        model.thumbnailUrl,
        model.updated,
        model.type,
        model.timeofyear
    )
}
