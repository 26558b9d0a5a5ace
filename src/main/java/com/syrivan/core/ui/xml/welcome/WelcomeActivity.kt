package com.syrivan.core.ui.xml.welcome

import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity

/** The welcome screen the splash opens on a first run or when a login is needed. Plain form: its layout. */
open class WelcomeActivity : SkitudeActivity() {

    /**
     * This onCreate is inherited by subclasses that keep it, which then show the same layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
    }
}
