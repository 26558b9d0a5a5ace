/*
 * Bundles a data flag, optional menu entities, widgets and home layout, and an error message into
 * one mutable state object.
 */
package com.syrivan.core.app.viewmodels.menu

import com.syrivan.core.domain.model.menu.HomeLayout
import com.syrivan.core.domain.model.menu.MenuEntity
import com.syrivan.core.domain.model.menu.widget.MenuWidgets

/**
 * The three nullable properties have no defaults, so each construction must pass them, even as
 * null.
 */
data class MenuUiState(
    var containsData: Boolean = false,
    var menuList: ArrayList<MenuEntity>?,
    var menuWidgets: MenuWidgets?,
    var homeLayout: HomeLayout?,
    var error: String = ""
)
