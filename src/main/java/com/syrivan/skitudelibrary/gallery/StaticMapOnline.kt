/*
 * Shows one image that Glide loads from a URL, under the title the screen is started with. open
 * puts the title and URL into the intent extras, and onCreate reads both back.
 */
package com.syrivan.skitudelibrary.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * A resort's static map, online at url (Firestore static_maps): the image under the title it is
 * given.
 */
class StaticMapOnline : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.staticmaponline)
        // A missing or null title extra leaves the title empty.
        title = intent.getStringExtra(TITLE_KEY) ?: ""
        // The "url" key is written as a literal both here and in open, so the two must stay equal.
        Glide.with(this).load(intent.getStringExtra("url")).into(findViewById<ImageView>(R.id.staticMap))
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, title: String?, url: String) {
            val intent = Intent(context, StaticMapOnline::class.java)
            intent.putExtra(TITLE_KEY, title)
            // title may be null here, and onCreate turns that into an empty title.
            intent.putExtra("url", url)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
