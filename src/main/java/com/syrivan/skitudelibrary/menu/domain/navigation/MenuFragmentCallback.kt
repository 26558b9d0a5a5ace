package com.syrivan.skitudelibrary.menu.domain.navigation

import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.widget.MenuWidgets

/** A menu screen that can be handed new data (after a refresh) to show. */
interface MenuFragmentCallback {
    /**
     * The layout and the entries are always given; menuWidgets may be null.
     */
    fun updateFragmentData(homeLayout: HomeLayout, menuList: ArrayList<MenuEntity>, menuWidgets: MenuWidgets?)
}
