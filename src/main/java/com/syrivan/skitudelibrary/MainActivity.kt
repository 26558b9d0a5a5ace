package com.syrivan.skitudelibrary

import android.os.Bundle

/**
 * The app's main screen, which hosts the home menu. Plain form (the start issue fills it): it
 * shows its layout, and shows it again for the resort picked in the menu.
 */
open class MainActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
    }

    /** Called by ResortMenuItem once the picked resort's DB is in place. */
    fun onOwnResortSelected() {
        recreate()
    }
}
