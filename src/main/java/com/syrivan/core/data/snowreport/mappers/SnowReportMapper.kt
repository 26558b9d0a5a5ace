/*
 * Maps the snow report JSON to one SnowReport per report. Each carries a widget with its title,
 * section, data rows and time of year.
 */
package com.syrivan.core.data.snowreport.mappers

import android.content.Context
import com.syrivan.core.domain.json.snowreport.SnowReportJsonModel
import com.syrivan.core.domain.model.shared.report.Report
import com.syrivan.core.domain.model.snowreport.SnowReport
import com.syrivan.core.domain.model.snowreport.SnowReportWidget
import com.syrivan.skitudelibrary.apputils.Utils

class SnowReportMapper(val context: Context) {

    /** One entry per report; the title is the one in the app's language, else English, else the first. */
    fun toModel(jsonModel: SnowReportJsonModel): List<SnowReport> =
        jsonModel.reports.orEmpty().map { report ->
            val title = report.title.orEmpty().let { it[Utils.getLang(context)] ?: it["en"] ?: it.values.firstOrNull() }
            // With the app language set to fr, titles {en: Snow, es: Nieve} give Snow, only {es:
            // Nieve} gives Nieve, and no titles give an empty title. A data row with no key gets
            // an empty key.
            SnowReport(
                report.timeofyear,
                SnowReportWidget(
                    title.orEmpty(),
                    report.section,
                    report.data.orEmpty().map { Report(it.icon, it.key.orEmpty(), it.value, it.value_celsius, it.value_fahrenheit) },
                    report.timeofyear,
                ),
            )
        }
}
