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
 * The queue status of the resort's installations of the given types (comma-separated, empty for
 * all), under the title it is given: each one's state, as the resort DB holds no waiting times.
 */
class ResortInstallationsQueueActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.installations_queue_list)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
        // Empty pieces are dropped, so "" gives an empty list (all types) and "a,,b" gives [a, b].
        // Pieces are not trimmed, so "a, b" asks for " b".
        val types = (intent.getStringExtra("filterType") ?: "").split(",").filter { it.isNotEmpty() }
        val rows = Instalations.installationRows(this, types)
        findViewById<ListView>(R.id.installationsList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, title: String, filter: String, filterType: String) {
            val intent = Intent(context, ResortInstallationsQueueActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra("filter", filter)
            intent.putExtra("filterType", filterType)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
