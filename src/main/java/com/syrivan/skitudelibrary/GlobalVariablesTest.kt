package com.syrivan.skitudelibrary

import android.location.Location

/**
 * Flags the app sets for its own checks (e.g. that the migration to Room ran).
 */
object GlobalVariablesTest {

    // databases
    var downloadOK = false
    var isUnitTestRunning = false
    var migrateToRoomOk = false

    // tracker: the fix an instrumented test hands to the tracking service
    var mLastLocation: Location? = null

    // home menu: the last menu the home built, for the app's own tests
    val homeMenuList = ArrayList<com.syrivan.core.domain.model.menu.MenuEntity>()

    /**
     * Copies into the same list instead of replacing it, so holders of homeMenuList see the new
     * menu. Later changes to menuList do not show here.
     */
    fun setHomeMenuList(menuList: ArrayList<com.syrivan.core.domain.model.menu.MenuEntity>) {
        homeMenuList.clear()
        homeMenuList.addAll(menuList)
    }
}
