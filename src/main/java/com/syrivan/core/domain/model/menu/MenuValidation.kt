/*
 * Decides whether a menu entry joins the list, based on its submenus, its section and two show
 * flags; screenshot mode admits every entry.
 */
package com.syrivan.core.domain.model.menu

import com.syrivan.skitudelibrary.Globalvariables

data class MenuValidation(
    val dbMenu: MenuEntity,
    val showAllItems: Boolean,
    val menuShouldBeShown: Boolean,
    val menuCanBeShown: Boolean
) {
    
    fun hasToBeAddedToList(): Boolean {
        return (isNotASubmenu() && showAllItems) || (isNotASubmenu() && isBannerOrWidget()) || (matchesMenuValidations()) || Globalvariables.screenShotMode
    }
    
    /**
     * && binds tighter than ||, so only banners also need a null or empty configJson, while both
     * widget sections always match; section names are compared ignoring case.
     */
    private fun isBannerOrWidget() = dbMenu.section.equals("banners", true)
            && dbMenu.configJson.isNullOrEmpty() || dbMenu.section.equals("widget_resort_state", true) 
    || dbMenu.section.equals("widget_webcams", true)
    
    private fun isNotASubmenu() = dbMenu.submenuList.isEmpty()
    
    private fun matchesMenuValidations() = menuShouldBeShown && menuCanBeShown
}
