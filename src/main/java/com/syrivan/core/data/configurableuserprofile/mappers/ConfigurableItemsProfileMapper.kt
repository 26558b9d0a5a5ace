/*
 * Turns a list of menu JSON entries into MenuEntity models, converting nested subitems recursively
 * so the output keeps the same tree shape.
 */
package com.syrivan.core.data.configurableuserprofile.mappers

import com.syrivan.core.domain.json.menu.MenuEntityJson
import com.syrivan.core.domain.model.menu.MenuEntity

class ConfigurableItemsProfileMapper {

    fun toModel(jsonModel: List<MenuEntityJson>): ArrayList<MenuEntity> {
        val menuEntities: ArrayList<MenuEntity> = ArrayList()

        jsonModel.forEach { item ->
            menuEntities.add(toMenuEntity(item))
        }

        return menuEntities
    }

    /**
     * Builds children depth first, so hasAnySubmenu is known before the parent is created; null or
     * empty subitems give an empty submenuList and hasAnySubmenu false.
     */
    private fun toMenuEntity(jsonModel: MenuEntityJson): MenuEntity {
        val subitems = mutableListOf<MenuEntity>()
        jsonModel.subitems?.let{
            it.forEach { item ->
                subitems.add(toMenuEntity(item))
            }
        }

        // The section is copied into both internalName and section, and titles is stored as its
        // string form rather than as a parsed value.
        return MenuEntity(
            internalName = jsonModel.section,
            section = jsonModel.section,
            screenName =  jsonModel.screenName,
            title =  jsonModel.titles.toString(),
            icon = jsonModel.icon,
            flagKey = jsonModel.flag,
            configJson = jsonModel.configuration?.toString(),
            hasAnySubmenu = subitems.isNotEmpty(),
            submenuList = subitems,
            width = jsonModel.width
        )

    }
}
