package com.syrivan.skitudelibrary.webviews

import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity

/**
 * The in-app web view, opened with the extras "url", "title", "screenName" and
 * "openInAppFirstTime". Plain form: it shows its layout under the title it is given.
 */
class WebviewGeneralActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_activity)
        title = intent.getStringExtra("title") ?: ""
    }
}
