/*
 * Shows the snow report entry only when Firestore returns a report that has not expired and that
 * holds a report for the current season mode. The decision, the resort it was made for and an
 * expiry flag live in the companion object, so every instance shares one cached result. open only
 * launches the snow report screen.
 */
package com.syrivan.skitudelibrary.menu.domain.items

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syrivan.core.domain.json.snowreport.SnowReportJsonModel
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.ui.bridge.snowreport.SnowReportActivity
import com.syrivan.skitudelibrary.Globalvariables
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.syrivan.skitudelibrary.menu.domain.items.shared.BaseMenuItem
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking

open class SnowReportMenuItem(menuEntity: MenuEntity, context: Context, activity: AppCompatActivity?) :
    BaseMenuItem(menuEntity, context, activity) {

    companion object {
        var canBeShown: Boolean = false
        var idResort: Int = 0
        var hasExpired: Boolean = true
    }

    override fun open() {
        SnowReportActivity.open(context!!)
    }

    @Throws(InterruptedException::class)
    override fun canBeShown(): Boolean {

        //Avoid FireBase overload -> Store result in a static var
        if (hasExpired || idResort != Globalvariables.getIdResort(context!!)) {
            // A new check runs only when the cache is flagged expired or the current resort
            // differs from the cached one. Otherwise the stored result is returned with no
            // Firestore call.
            hasExpired = false
            idResort = Globalvariables.getIdResort(context!!)
        } else {
            return canBeShown
        }

        // runBlocking holds the calling thread until the Firestore read finishes.
        val jsonStringFromFirestore: String = runBlocking {
            FirestoreDb.getInstance().getSnowReportSync(context)
        }
        try {
            val snowReport: SnowReportJsonModel? = Gson().fromJson(jsonStringFromFirestore, SnowReportJsonModel::class.java)
            // expiry is multiplied by 1000 so it can be compared with milliseconds: an expiry of
            // 100 becomes 100000 ms. Each report's timeofyear must equal the season mode read from
            // CorePreferences.
            val canBeShow = jsonStringFromFirestore.isNotEmpty()
                    && snowReport != null
                    && snowReport.expiry * 1000L > System.currentTimeMillis()
                    && snowReport.reports?.any { it.timeofyear == CorePreferences.getSeasonMode(context, "winter") } == true
            canBeShown = canBeShow
            return canBeShow
        } catch (e: java.lang.Exception) {
            return false
        }
    }
}
