package com.syrivan.skitudelibrary.installations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The resort's installations, one tab per kind.
 * Plain form: it shows its layout under the title it is given.
 */
class Instalations : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_multi_tabs)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, title: String, filter: String, tabs: ArrayList<String>) {
            val intent = Intent(context, Instalations::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra("filter", filter)
            intent.putStringArrayListExtra("tabs", tabs)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
