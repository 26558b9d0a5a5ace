package com.syrivan.skitudelibrary.installations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The queue status of the resort's installations of the given types.
 * Plain form: it shows its layout under the title it is given.
 */
class ResortInstallationsQueueActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.installations_queue_list)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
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
