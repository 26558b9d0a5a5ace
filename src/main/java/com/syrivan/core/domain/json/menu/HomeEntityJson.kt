package com.syrivan.core.domain.json.menu

/**
 * One home menu and the uuids of the resorts it is shown for.
 */
data class HomeEntityJson(
    val resorts: List<String>,
    val items: List<MenuEntityJson>?
)
