package com.syrivan.core.domain.json.weather

/**
 * The resort forecast: days (timestamp in seconds), each with its heights (zones), each with the
 * reports of the morning, afternoon and night. Keys keep the JSON's snake_case.
 */
data class ForecastJsonModel(val days: List<DayJson>) {
    /**
     * heights may be absent; each entry is one zone.
     */
    data class DayJson(val timestamp: Long, val heights: List<HeightJson>?)

    data class HeightJson(val zone: String?, val tod: TodJson?)

    /**
     * Any time of day may be absent from a zone.
     */
    data class TodJson(val morn: TodReportJson?, val after: TodReportJson?, val night: TodReportJson?)

    data class TodReportJson(val report: List<ReportJson>?)

    /**
     * Field names keep the JSON's snake_case so Gson maps them directly.
     */
    data class ReportJson(val key: String?, val value: String?, val value_celsius: String?, val value_fahrenheit: String?)
}
