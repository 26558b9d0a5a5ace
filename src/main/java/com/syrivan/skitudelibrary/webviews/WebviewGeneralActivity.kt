package com.syrivan.skitudelibrary.webviews

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity

/**
 * The in-app web view, opened with the extras "url", "title", "screenName" and
 * "openInAppFirstTime": it loads the url under the title, following its links in place.
 */
class WebviewGeneralActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webview_activity)
        title = intent.getStringExtra("title") ?: ""
        // The WebViewClient keeps followed links inside this WebView instead of handing them to a
        // browser.
        findViewById<WebView>(R.id.webview).apply { webViewClient = WebViewClient() }.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
