package com.syrivan.core.ui.xml.informationpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * An information page of the app DB or the resort DB (pages), by its key.
 * Plain form: it shows its layout under the title it is given.
 */
class InformationPageActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_activity)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, pageKey: String, screenName: String?, title: String?) {
            val intent = Intent(context, InformationPageActivity::class.java)
            intent.putExtra("pageKey", pageKey)
            intent.putExtra("screenName", screenName)
            intent.putExtra(TITLE_KEY, title)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
