package com.syrivan.core.ui.xml.legal

import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity

/** The app's usage conditions, opened by the splash when the app DB names new ones. Plain form: its layout. */
open class UsageConditionsActivity : SkitudeActivity() {

    /**
     * This onCreate is inherited unchanged, so UsageConditionsSkitudeActivity shows the same
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usage_conditions)
    }
}
