/*
 * Bundles home entries, three lists of menu entries and styles in one read-only holder.
 */
package com.syrivan.core.domain.json.menu

data class ResortEntityJson(
    val homes: List<HomeEntityJson>,
    val profile: List<MenuEntityJson>,
    val selector: List<MenuEntityJson>,
    val tabs: List<MenuEntityJson>,
    val styles: StylesJson
)
