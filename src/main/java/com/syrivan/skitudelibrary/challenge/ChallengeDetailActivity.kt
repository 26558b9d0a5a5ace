package com.syrivan.skitudelibrary.challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * A challenge of the app DB, by its uuid.
 * Plain form: it shows its layout under the title it is given.
 */
class ChallengeDetailActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenges)
        title = intent.getStringExtra(TITLE_KEY) ?: ""
    }

    companion object {
        const val TITLE_KEY = "title"

        @JvmStatic
        fun open(context: Context, challengeUuid: String) {
            val intent = Intent(context, ChallengeDetailActivity::class.java)
            intent.putExtra("challengeUuid", challengeUuid)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
