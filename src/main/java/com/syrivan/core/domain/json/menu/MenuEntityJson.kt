/*
 * Immutable menu entry record that forms a tree through subitems of the same type, keeping titles
 * and configuration as raw Gson JSON values.
 */
package com.syrivan.core.domain.json.menu

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class MenuEntityJson(
    val uuid: String,
    val section: String,
    val icon: String,
    val screenName: String?,
    val width: Int,
    val flag: String?,
    val highlighted: Boolean,
    val titles: JsonObject,
    val configuration: JsonElement?,
    val subitems: List<MenuEntityJson>
)
