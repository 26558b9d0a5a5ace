package com.syrivan.core.domain.model.snowreport

import com.syrivan.core.domain.model.menu.widget.Widget
import com.syrivan.core.domain.model.shared.report.Report

/** The snow report slide: its title, the section it opens and its values. */
class SnowReportWidget(
    val title: String,
    val section: String?,
    val data: List<Report>,
    timeOfYear: String?,
) : Widget(0, Widget.Companion.ViewType.SNOW_REPORT, "snow_report", null, timeOfYear)

/** One season's snow report. */
data class SnowReport(val timeOfYear: String?, val widgetData: SnowReportWidget)
