package com.syrivan.skitudelibrary.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The resort's routes of the given types ("allTypes" for all), less the excluded ones.
 * Plain form: it shows its layout under the title it is given.
 */
class RoutesList : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.routes_list)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, types: String, excludedTypes: String, title: String?) {
            val intent = Intent(context, RoutesList::class.java)
            intent.putExtra("types", types)
            intent.putExtra("excludedTypes", excludedTypes)
            intent.putExtra(TITLE_KEY, title)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
