package com.syrivan.core.domain.model.menu.widget

/**
 * One slide of the resort widget: its place, how it is drawn, what it shows (identifier), its data
 * as JSON and its season.
 */
open class Widget(
    val dataOrder: Int,
    val viewType: ViewType,
    val dataType: String?,
    data: String?,
    val timeOfYear: String?,
) {
    val jsonData: String? = data

    companion object {
        enum class ViewType(val value: String) {
            WEATHER("weather"), SNOW_REPORT("snow_report"), ICONS_VALUES("icons_values"), PROGRESS("progress");

            companion object {
                /**
                 * first throws NoSuchElementException when no entry matches, including for a null
                 * value; there is no fallback type.
                 */
                fun fromValue(value: String?): ViewType = entries.first { it.value == value }
            }
        }
    }
}
