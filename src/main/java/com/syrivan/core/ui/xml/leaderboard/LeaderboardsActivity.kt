/*
 * Shows leaderboard rows in a plain ListView. The activity asks the view model for the "distance"
 * board once in onCreate. It then redraws the list from whichever LiveData fires last: the leaders
 * response, or the error message. open() packs the screen's extras into an explicit intent.
 * onCreate reads only the resort-filter flag back, defaulting to false.
 */
package com.syrivan.core.ui.xml.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import com.syrivan.core.app.viewmodels.leaderboard.LeaderboardsViewModel
import com.syrivan.skitudelibrary.R
import com.syrivan.skitudelibrary.SkitudeActivity
import com.syrivan.skitudelibrary.apputils.IntentUtils

/**
 * The distance leaderboard of the selected resort (when its extra asks to filter by it): a row per
 * leader (position, name, value), or the request's error message.
 */
class LeaderboardsActivity : SkitudeActivity() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes.
     */
    private val viewModel: LeaderboardsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rankings)
        // Each leader is formatted as position, name and value: position 3, name rider and value
        // 12.5 give "3. rider  12.5". A null response or null data shows an empty list.
        viewModel.leadersResponse.observe(this) { response ->
            show(response?.data.orEmpty().map { "${it.position}. ${it.username}  ${it.value}" })
        }
        // An error replaces the whole list with one row holding the message.
        viewModel.onError.observe(this) { show(listOf(it)) }
        viewModel.getLeaderBoards(this, "distance", "", "", "", intent.getBooleanExtra(FILTER_WITH_RESORT_ID_KEY, false))
    }

    /**
     * Each call builds a fresh adapter, so the rows shown are only those of the latest call.
     */
    private fun show(rows: List<String>) {
        findViewById<ListView>(R.id.rankingsList).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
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
            // All six extras go on the intent under the companion's keys.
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
