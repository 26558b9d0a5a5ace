/*
 * Builds MenuEntity trees from menu JSON. One path converts a plain list of entries. The other
 * picks the home definition for the current resort, using the resort UUID read through
 * Globalvariables with the held context, and converts only that definition's items. Both paths
 * share a recursive converter that copies uuid along with the other menu fields.
 */
package com.syrivan.core.data.menu.mappers

import android.content.Context

import com.syrivan.core.domain.json.menu.HomeEntityJson
import com.syrivan.core.domain.json.menu.MenuEntityJson
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.skitudelibrary.Globalvariables

class MenuEntityMapper(val context: Context) {

    /**
     * Converts every entry in order without any resort filtering. An empty input gives an empty
     * list.
     */
    fun toMenuEntityList(jsonModel: List<MenuEntityJson>): List<MenuEntity> {
        val menuEntities: MutableList<MenuEntity> = mutableListOf()
        
        jsonModel.forEach { item ->
            menuEntities.add(toMenuEntity(item))
        }

        return menuEntities
    }

    fun toModel(jsonModel: List<HomeEntityJson>): List<MenuEntity> {
        val menuEntities: MutableList<MenuEntity> = mutableListOf()

        // Only the first home entry whose resorts include the current resort UUID is used, and any
        // later matches are ignored. If nothing matches, the result is an empty list.
        jsonModel.find{
            it.resorts.contains(Globalvariables.getUuidResort(context))
        }?.let {
            // A matching entry with null items also gives an empty list.
            it.items?.let { subitems ->
                subitems.forEach { subitem ->
                    menuEntities.add(toMenuEntity(subitem))
                }
            }
        }

        return menuEntities
    }

    /**
     * Recurses into subitems before building the parent. hasAnySubmenu is true only when at least
     * one child was converted.
     */
    private fun toMenuEntity(jsonModel: MenuEntityJson): MenuEntity {
        val subitems = mutableListOf<MenuEntity>()
        jsonModel.subitems?.let{
            it.forEach { item ->
                subitems.add(toMenuEntity(item))
            }
        }

        // Unlike ConfigurableItemsProfileMapper, this copies uuid. The section still fills both
        // section and internalName.
        return MenuEntity(
            uuid = jsonModel.uuid,
            title = jsonModel.titles.toString(),
            icon = jsonModel.icon,
            section = jsonModel.section,
            internalName = jsonModel.section,
            screenName =  jsonModel.screenName,
            flagKey = jsonModel.flag,
            configJson = jsonModel.configuration?.toString(),
            hasAnySubmenu = subitems.isNotEmpty(),
            submenuList = subitems,
            width = jsonModel.width
        )

    }
}
