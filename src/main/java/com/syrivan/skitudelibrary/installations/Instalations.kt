package com.syrivan.skitudelibrary.installations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils
import com.syrivan.skitudelibrary.databaseroom.rtdata.DBManagerRtData

/**
 * The resort's installations, one tab per kind: under the title it is given, a heading per tab (the
 * given tabs, else those of the filter) and each installation of that kind, with its state.
 */
class Instalations : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_multi_tabs)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
        // Given tabs win. Only a missing or empty list falls back to the filter's tabs, and a
        // filter with none gives an empty screen.
        val tabs = intent.getStringArrayListExtra("tabs").orEmpty()
            .ifEmpty { DBManagerRtData.getInstalationsTabs(this, intent.getStringExtra("filter") ?: "").orEmpty() }
        // Each tab is queried on its own, so its rows fall under its heading. Example: tabs [A, B]
        // give A, A's rows, B, B's rows. listOf(tab) is never empty, so it never takes the
        // all-kinds path.
        val rows = tabs.flatMap { tab -> listOf(tab) + installationRows(this, listOf(tab)) }
        findViewById<ListView>(R.id.installationsList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    companion object {
        const val TITLE_KEY = "title"

        /** A row per installation of the given kinds (all when empty): its name and state. */
        @JvmStatic
        fun installationRows(context: Context, types: List<String>): List<String> =
            DBManagerRtData.getInstallations(context, types).map { "${it.name}  ${it.state}" }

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
