package com.syrivan.core.ui.xml.informationpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.apputils.Utils
import com.syrivan.skitudelibrary.databaseroom.appdata.DBManagerAppData
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData

/**
 * An information page of the app DB (in the app's language) or else of the resort DB (pages), by
 * its key: its HTML in the web view, under the title it is given.
 */
class InformationPageActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_activity)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
        val pageKey = intent.getStringExtra("pageKey")
        // The app DB page in the user's language wins; the resort DB is read only when it has
        // none. A null key or no page shows an empty page.
        val page = DBManagerAppData.getPageInfo(this, Utils.getLang(this), pageKey) ?: DBManagerRtData.getPageInfo(this, pageKey)
        // With a null base URL the HTML loads as about:blank, so relative links and images in it
        // resolve against nothing.
        findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, page ?: "", "text/html", "UTF-8", null)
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
