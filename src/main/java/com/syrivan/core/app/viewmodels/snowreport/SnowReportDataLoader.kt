/*
 * Fetches the snow report through FirestoreDb, parses it with Gson into SnowReportJsonModel, maps
 * it with SnowReportMapper, and publishes a loaded SnowReportUiState with no error into the view
 * model's _uiState.
 */
package com.syrivan.core.app.viewmodels.snowreport

import android.content.Context

import com.syrivan.core.data.snowreport.mappers.SnowReportMapper
import com.syrivan.core.domain.json.snowreport.SnowReportJsonModel
import com.syrivan.skitudelibrary.apputils.CorePreferences
import com.syrivan.skitudelibrary.database.FirestoreDb
import com.google.gson.Gson

class SnowReportDataLoader(
    private val context: Context,
    private val model: SnowReportViewModel,
) {

    operator fun invoke() {
        FirestoreDb.getInstance().getSnowReport(context) { snowReportData ->
            val jsonModel = Gson().fromJson(snowReportData, SnowReportJsonModel::class.java)
            val mapper = SnowReportMapper(context)
            // The !! throws if Gson returns null, which it does for empty input, so the callback
            // fails instead of publishing a state.
            val forecast = mapper.toModel(jsonModel!!)
            // Only reports matching the current season mode are shown
            model._uiState.value =
                SnowReportUiState(
                    true,
                    forecast.filter { it.timeOfYear == CorePreferences.getSeasonMode(context, "winter") },
                    null,
                )
        }
    }
}
