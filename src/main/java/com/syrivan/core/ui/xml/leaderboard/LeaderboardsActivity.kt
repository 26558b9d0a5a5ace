package com.syrivan.core.ui.xml.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The leaderboards of a resort (or of a challenge), the user's position among them.
 * Plain form: it shows its layout.
 */
class LeaderboardsActivity : SkitudeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rankings)
    }

    companion object {
        const val RESORT_ID_KEY = "resortId"
        const val USERNAME_KEY = "username"
        const val USER_UUID_KEY = "userUuid"
        const val CHALLENGE_UUID_KEY = "challengeUuid"
        const val CHALLENGE_NAME_KEY = "challengeName"
        const val FILTER_WITH_RESORT_ID_KEY = "filterWithResortId"

        @JvmStatic
        fun open(
            context: Context,
            resortId: String,
            username: String,
            userUuid: String,
            challengeUuid: String,
            challengeName: String,
            filterWithResortId: Boolean
        ) {
            val intent = Intent(context, LeaderboardsActivity::class.java)
            intent.putExtra(RESORT_ID_KEY, resortId)
            intent.putExtra(USERNAME_KEY, username)
            intent.putExtra(USER_UUID_KEY, userUuid)
            intent.putExtra(CHALLENGE_UUID_KEY, challengeUuid)
            intent.putExtra(CHALLENGE_NAME_KEY, challengeName)
            intent.putExtra(FILTER_WITH_RESORT_ID_KEY, filterWithResortId)
            IntentUtils(context).startExplicitIntent(intent)
        }
    }
}
