package com.syrivan.skitudelibrary.menu.domain.navigation

import com.syrivan.core.ui.xml.menu.views.fragment.MenuFragment

/** The host of a menu screen, told once the screen's refresh is complete. */
fun interface OnRefreshCallback {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onRefreshCompleted(fragment: MenuFragment)
}
