/*
 * Holds one touristic object in a shape that mirrors its JSON, with snake_case property names.
 * Fields that do not depend on language sit at the top level, and per-language text sits in the
 * nested resource type, reached through the languages map.
 */
package com.syrivan.core.domain.json.touristicobject

import com.syrivan.core.domain.json.shared.CoordinatesJson
import com.syrivan.core.domain.model.touristicobject.Requirement
import com.syrivan.core.domain.model.touristicobject.TouristicObjectSelection

/**
 * Only priority and languages are non-null, so code reading any other field must handle null. As a
 * data class, equality and copy cover all twenty constructor fields.
 */
data class TouristicObjectJsonModel(
    val uuid: String?,
    val name: String?,
    val category: String?,
    val default_language: String?,
    val type: String?,
    val zone: String?,
    val address: String?,
    val coordinates: CoordinatesJson?,
    val start_date: String?,
    val end_date: String?,
    val priority: Int,
    val timeofyear: String?,
    val images: List<String>?,
    val selections: List<TouristicObjectSelection>?,
    val tickets: Int?,
    val state: String?,
    val min_height: Double?,
    val max_height: Double?,
    val min_age: Int?,
    val languages: Map<String, TouristicObjectLangResource>
) {

    /**
     * One instance backs each entry of the outer languages map. All fields here are nullable. Tags
     * are lists of strings, while rates and schedule are single strings.
     */
    data class TouristicObjectLangResource(
        val name: String?,
        val highlight: String?,
        val phone: String?,
        val other_phone: String?,
        val email: String?,
        val other_email: String?,
        val web_link: String?,
        val reservation_link: String?,
        val description: String?,
        val services_tags: List<String>?,
        val equipments_tags: List<String>?,
        val comfort_tags: List<String>?,
        val accessibility_tags: List<String>?,
        val rates: String?,
        val payments_mode_tags: List<String>?,
        val schedule: String?,
        val ride_thrill: String?,
        val ride_audience: String?,
        val requirements: List<Requirement>?
    )
}
