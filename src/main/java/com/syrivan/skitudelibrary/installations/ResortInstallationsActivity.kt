/*
 * Opens a list of one installation kind. open() packs the title, filter and tab into extras.
 * onCreate reads the title and tab back and gets one text row per installation from
 * Instalations.installationRows.
 */
package com.syrivan.skitudelibrary.installations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The resort's installations of one kind (tab), with their state, under the title it is given.
 */
class ResortInstallationsActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.installations_list)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
        // A missing tab becomes listOf(""), which is not the empty list that installationRows
        // takes as all kinds.
        val rows = Instalations.installationRows(this, listOf(intent.getStringExtra("tab") ?: ""))
        findViewById<ListView>(R.id.installationsList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    companion object {
        const val TITLE_KEY = "title"

        /**
         * JvmStatic lets Java callers call ResortInstallationsActivity.open directly, without
         * going through Companion.
         */
        @JvmStatic
        fun open(context: Context, title: String, filter: String, tab: String) {
            val intent = Intent(context, ResortInstallationsActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra("filter", filter)
            intent.putExtra("tab", tab)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
