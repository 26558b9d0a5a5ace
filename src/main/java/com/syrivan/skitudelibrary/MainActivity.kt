package com.syrivan.skitudelibrary

import android.os.Bundle
import android.view.Menu
import com.syrivan.core.ui.xml.menu.views.fragment.MenuFragment

/**
 * The app's main screen, which hosts the home menu. Plain form (the start issue fills it): it
 * shows the home menu, and shows it again for the resort picked in the menu.
 */
open class MainActivity : SkitudeActivity() {

    /** The options menu shown, which the menu fragments may clear. */
    var appMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.main_container, MenuFragment(), "menuFragment").commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        appMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /** Called by ResortMenuItem once the picked resort's DB is in place. */
    fun onOwnResortSelected() {
        recreate()
    }
}
