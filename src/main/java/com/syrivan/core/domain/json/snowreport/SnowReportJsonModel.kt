package com.syrivan.core.domain.json.snowreport

/**
 * The snow report document: when it stops being valid (expiry, seconds) and its reports, one per
 * season. Keys keep the JSON's snake_case.
 */
data class SnowReportJsonModel(
    val expiry: Long,
    val reports: List<SnowReportJson>,
) {
    /**
     * timeofyear names the season this report belongs to; title is keyed by language.
     */
    data class SnowReportJson(
        val timeofyear: String?,
        val title: Map<String, String>?,
        val section: String?,
        val data: List<SnowReportDataJson>?,
    )

    /**
     * The plain value is the fallback when a converted form is not given.
     */
    data class SnowReportDataJson(
        val key: String?,
        val icon: String?,
        val value: String?,
        val value_celsius: String?,
        val value_fahrenheit: String?,
    )
}
