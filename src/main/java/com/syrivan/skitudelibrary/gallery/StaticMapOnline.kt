package com.syrivan.skitudelibrary.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * A resort's static map, online at url (Firestore static_maps).
 * Plain form: it shows its layout under the title it is given.
 */
class StaticMapOnline : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.staticmaponline)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, title: String?, url: String) {
            val intent = Intent(context, StaticMapOnline::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra("url", url)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
